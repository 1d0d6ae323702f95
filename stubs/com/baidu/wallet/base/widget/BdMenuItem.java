// Stand-in for the maker's wallet pay SDK class com.baidu.wallet.base.widget.BdMenuItem (not served by any
// registry): the members the app's copy of the SDK calls; it does no SDK work.
package com.baidu.wallet.base.widget;

public class BdMenuItem {
    public int getItemId() {
        return 0;
    }

    public interface OnItemClickListener {
        void onClick(BdMenuItem item);
    }
}
