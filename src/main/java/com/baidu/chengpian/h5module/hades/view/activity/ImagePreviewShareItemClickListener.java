/*
 * Share-dialog click listener that pairs one preview activity with one share bean; each item click
 * sends the clicked index together with both to ImagePreviewActivity.dispatchDirectShare. The bean
 * is fixed at construction, so sharing different content needs a new listener.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareListDialog;

public final class ImagePreviewShareItemClickListener implements H5ShareListDialog.OnShareItemClickListener {

    private final ImagePreviewActivity imagePreviewActivity;
    private final H5ShareBean shareBean;

    public ImagePreviewShareItemClickListener(ImagePreviewActivity activity, H5ShareBean bean) {
        imagePreviewActivity = activity;
        shareBean = bean;
    }

    @Override
    public final void onItemClick(int i) {
        ImagePreviewActivity.dispatchDirectShare(imagePreviewActivity, shareBean, i);
    }
}
