package com.baidu.chengpian.shareservicecomponent.h5.widget;

public final class PreviewShareListClickListener implements CommonShareBlackListView.ShareListClickListener {
    public final H5PreviewShareListDialog dialog;

    public PreviewShareListClickListener(H5PreviewShareListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(int pos, String type) {
        // Passes position and type unchanged to the dialog's static dispatch helper.
        H5PreviewShareListDialog.dispatchItemClick(this.dialog, pos, type);
    }
}
