/*
 * Bridges taps in the black share list view to the owning H5BlackShareListDialog, forwarding each
 * tapped item's position and type string to notifyItemClick.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

public final class BlackShareListClickListener implements CommonShareBlackListView.ShareListClickListener {
    public final H5BlackShareListDialog dialog;

    public BlackShareListClickListener(H5BlackShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int pos, String type) {
        this.dialog.notifyItemClick(pos, type);
    }
}
