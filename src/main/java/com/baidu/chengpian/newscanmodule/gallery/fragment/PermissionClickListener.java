/*
 * Handles a tap on the permission prompt: it records a tracking action, then reloads albums with
 * checkPermission false, so the request goes through startRequest and without a rationale.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class PermissionClickListener implements View.OnClickListener{

    private final PhotoAlbumFragment fragment;

    public PermissionClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        BdStatisticsService.getInstance().trackAction("10400");
        PhotoAlbumFragment.loadAlbumsOf(fragment, false);
    }

}
