/*
 * Redraws the album grid whenever the shared selection list changes, so every cell is bound again
 * against the new selection instead of only the changed ones.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.util.List;

public class AlbumDataChangeListener implements MediaDataManager.OnDataChangeListener{

    private final PhotoAlbumFragment fragment;

    public AlbumDataChangeListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onDataChanged(@NonNull List<IGalleryItemData> items) {
        // The items argument is not read; a full rebind replaces item-level updates.
        PhotoAlbumFragment.getAdapterOf(fragment).notifyDataSetChanged();
    }
}
