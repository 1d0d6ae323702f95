/*
 * Handles the empty view's retry tap by reloading albums with checkPermission true, the
 * fragment-bound request that may show a rationale.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    private final PhotoAlbumFragment fragment;

    public RetryClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PhotoAlbumFragment.loadAlbumsOf(fragment, true);
    }
}
