// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.paysdk.precashier.IDefaultPayMethodCallback
// (not served by any registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.paysdk.precashier;

public interface IDefaultPayMethodCallback {
    void onReceived(int value0, String text1);
}
