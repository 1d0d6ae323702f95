/*
 * Runs once storage access is granted: it updates the permission prompt, starts the loading
 * spinner and asks the media loader for all albums, with the answer going to a QueryAlbumListener.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import app.permission.PermissionCallback;

public class AlbumLoadCallback extends PermissionCallback {
    public final PhotoAlbumFragment fragment;

    public AlbumLoadCallback(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
        PhotoAlbumFragment.refreshPermissionViewOf(fragment);
        PhotoAlbumFragment.showCommonLoadingOf(fragment);
        PhotoAlbumFragment.getAlbumQueryOf(fragment).loadAllAlbums(new QueryAlbumListener(this));
    }
}
