/*
 * Takes the album list from the presenter, stores it on the dialog, and on a non-empty list shows
 * the first album in the grid.
 */
package com.baidu.chengpian.newscanmodule.ai.view;

import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;
import com.baidu.chengpian.newscanmodule.ai.presenter.PhotoAlbumPresenter;

import java.util.List;

public class DataPreparedListener implements PhotoAlbumPresenter.OnDataPreparedListener {

    public final WkPhotoAlbumDialogActivity activity;
    
    public DataPreparedListener(WkPhotoAlbumDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataPrepared(List<PhotoAlbumEntity> albumList) {
        activity.setAlbumList(albumList);
        // On a null or empty list nothing else happens: the grid stays empty and no popup is
        // built, so album-name taps do nothing.
        if (activity.getAlbumList() != null && activity.getAlbumList().size() > 0) {
            activity.getPhotoAdapter().setData(albumList.get(0).imageList);
            activity.refreshAlbumData();
        }
    }
}
