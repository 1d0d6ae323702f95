/*
 * Forwards a click on one album row to the adapter's current item listener, passing the folder
 * captured when the row was bound. When no listener is set, the click is ignored.
 */
package com.baidu.chengpian.newscanmodule.gallery.adapter;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;

public class AlbumClickListener implements View.OnClickListener {

    private final ChoosePhotoAlbumAdapter adapter;

    private final CpLocalMediaFolder folder;

    public AlbumClickListener(ChoosePhotoAlbumAdapter adapter, CpLocalMediaFolder folder) {
        this.adapter = adapter;
        this.folder = folder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.getOnItemClickListener() != null) {
            adapter.getOnItemClickListener().onItemClick(folder);
        }
    }
}
