package com.baidu.chengpian.newscanmodule.gallery.fragment;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.media.CpOnQueryAllAlbumListener;

import java.util.List;

import app.util5.TaskExecutor2;
import gallery.AlbumRefreshRunnable;
import gallery.AlbumUpdateRunnable;

public class QueryAlbumListener implements CpOnQueryAllAlbumListener {

    private final AlbumLoadCallback callback;

    public QueryAlbumListener(AlbumLoadCallback callback) {
        this.callback = callback;
    }

    /**
     * The query answers on a background thread, so the results are posted to the main thread
     * before any view work. A null or empty result leaves the stored folder list unchanged and
     * refreshes the empty view.
     */
    @Override
    public void onAlbumsQueried(List<CpLocalMediaFolder> folders) {

        if (folders == null || folders.isEmpty()) {
            TaskExecutor2.post(new AlbumRefreshRunnable(this));
        } else {
            TaskExecutor2.post(new AlbumUpdateRunnable(this, folders));
        }
    }

    /**
     * The first folder becomes current. Loading is hidden before the empty view is refreshed.
     */
    public final void onFoldersLoaded(List<CpLocalMediaFolder> folders) {
        PhotoAlbumFragment.getMediaFolderStoreOf(callback.fragment).setFolders(folders);
        PhotoAlbumFragment.selectFolderOf(callback.fragment, folders.get(0));
        PhotoAlbumFragment.hideCommonLoadingOf(callback.fragment);
        PhotoAlbumFragment.refreshEmptyViewOf(callback.fragment);
    }

    public final void onNoFolders() {
        PhotoAlbumFragment.hideCommonLoadingOf(callback.fragment);
        PhotoAlbumFragment.refreshEmptyViewOf(callback.fragment);
    }

}
