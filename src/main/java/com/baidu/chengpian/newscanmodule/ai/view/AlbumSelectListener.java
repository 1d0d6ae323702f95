/*
 * Reacts to an album chosen in the album popup by loading that album's images into the dialog's
 * photo grid and then closing the popup.
 */
package com.baidu.chengpian.newscanmodule.ai.view;

import com.baidu.chengpian.newscanmodule.ai.adapter.PhotoAlbumSelectAdapter;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;

public class AlbumSelectListener implements PhotoAlbumSelectAdapter.OnItemClickListener {

    /**
     * Dialog whose adapter and popup this listener drives.
     */
    public final WkPhotoAlbumDialogActivity activity;

    public AlbumSelectListener(WkPhotoAlbumDialogActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(PhotoAlbumEntity albumEntity) {
        activity.getPhotoAdapter().setData(albumEntity.imageList);
        activity.getAlbumPopup().dismiss();
    }
}
