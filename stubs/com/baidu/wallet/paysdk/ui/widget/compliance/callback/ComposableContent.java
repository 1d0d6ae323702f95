// Stand-in for the maker's wallet pay SDK class
// com.baidu.wallet.paysdk.ui.widget.compliance.callback.ComposableContent (not served by any registry): the
// members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.ui.widget.compliance.callback;

public interface ComposableContent {
    void onDateSelected(int i, String str);
}
