/*
 * Wraps a caller's callback for the fragment's storage request. The base class handles every event
 * first, and only grant and denial are passed on to the wrapped listener, so rationale,
 * per-permission denial and cancel go no further than here.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import androidx.annotation.NonNull;

import java.util.List;

import app.permission.PermissionCallback;

public class DelegatingPermissionCallback extends PermissionCallback {

    private final PhotoAlbumFragment fragment;
    private final PermissionCallback listener;

    public DelegatingPermissionCallback(PhotoAlbumFragment fragment, PermissionCallback listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public boolean onShowRationale(int requestCode, @NonNull List<String> typeArray) {
        return super.onShowRationale(requestCode, typeArray);
    }

    @Override
    public void onGranted(int requestCode) {
        super.onGranted(requestCode);
        // The base handler runs before the wrapped listener; on the album path, the wrapped grant
        // is what starts the album query.
        listener.onGranted(requestCode);
    }

    @Override
    public void onDeniedPermissions(int requestCode, @NonNull List<String> typeArray) {
        super.onDeniedPermissions(requestCode, typeArray);
    }

    @Override
    public void onDenied(int requestCode) {
        super.onDenied(requestCode);
        listener.onDenied(requestCode);
    }

    @Override
    public void onCancel() {
        super.onCancel();
    }
}
