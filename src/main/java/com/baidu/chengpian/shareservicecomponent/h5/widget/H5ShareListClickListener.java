/*
 * Bridges share list item taps to H5ShareListDialog by passing the dialog, the position and the
 * type string to its static dispatchItemClick.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

public final class H5ShareListClickListener implements CommonShareListView.ShareListClickListener {
    public final H5ShareListDialog dialog;

    public H5ShareListClickListener(H5ShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int pos, String type) {
        H5ShareListDialog.dispatchItemClick(this.dialog, pos, type);
    }
}
