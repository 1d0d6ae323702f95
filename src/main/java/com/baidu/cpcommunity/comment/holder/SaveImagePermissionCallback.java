/*
 * Receives the outcome of the storage permission request made in requestSaveImage. Only a grant
 * does more than the base class: it starts downloadImage for the stored URL, which loads the
 * image, writes it and copies it to the gallery.
 */
package com.baidu.cpcommunity.comment.holder;

import androidx.annotation.NonNull;

import java.util.List;

import app.permission.PermissionCallback;

/** 存储权限申请结果回调，授权后执行保存 */
class SaveImagePermissionCallback extends PermissionCallback {
    private final String url;
    private final CommunityImageViewHolder holder;

    SaveImagePermissionCallback(CommunityImageViewHolder holder, String url) {
        this.holder = holder;
        this.url = url;
    }

    @Override
    public boolean handlePermissionsDenied(int requestCode, @NonNull List<String> list) {
        return super.handlePermissionsDenied(requestCode, list);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);
        // Base handling runs first, then the download.
        this.holder.downloadImage(this.url);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {
        super.onPermissionsDenied(requestCode, list);
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
    }
}
