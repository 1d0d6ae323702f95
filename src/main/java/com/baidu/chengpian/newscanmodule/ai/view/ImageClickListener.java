/*
 * Routes taps on photo grid cells: depending on the tapped item's type it either launches the
 * capture screen from the dialog or shows a short toast.
 */
package com.baidu.chengpian.newscanmodule.ai.view;

import com.baidu.chengpian.newscanmodule.ai.adapter.PhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoImageEntity;

import component.toolkit.utils.toast.WenkuToast;

public class ImageClickListener implements PhotoAlbumAdapter.OnItemClickListener {
    /**
     * Owning dialog, used as the context for starting the capture screen.
     */
    public final WkPhotoAlbumDialogActivity activity;

    public ImageClickListener(WkPhotoAlbumDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PhotoImageEntity imageEntity) {
        // type 1 items open the capture page, others show a preview toast
        if (imageEntity.type == 1) {
            AssistantCaptureActivity.start(activity);
        } else {
            WenkuToast.show("预览");
        }
    }
}
