/*
 * Reacts to the storage permission request from PPTTemplateUploadFragment. On grant it opens the
 * system document picker for PowerPoint files; other outcomes keep the base class behaviour.
 */
package com.baidu.chengpian.h5module.view.activity.fragment;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.util.List;

import app.permission.PermissionCallback;

import app.util5.ActivityStackManager;

class StoragePermissionCallback extends PermissionCallback {

    private final PPTTemplateUploadFragment fragment;

    StoragePermissionCallback(PPTTemplateUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldHandleDenied(int id, @NonNull List<String> list) {
        return super.shouldHandleDenied(id, list);
    }

    @Override
    public void onGranted(int id) {
        super.onGranted(id);
        ActivityStackManager.getInstance().getTopActivity();
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        // Both .pptx and .ppt MIME types are offered through EXTRA_MIME_TYPES while the main type
        // is .pptx. CATEGORY_OPENABLE limits results to documents that can be opened as streams.
        String[] mimeTypes = new String[]{"application/vnd.openxmlformats-officedocument.presentationml.presentation", "application/vnd.ms-powerpoint"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("application/vnd.openxmlformats-officedocument.presentationml.presentation");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 5000 is what the fragment's onActivityResult checks before reading the
        // chosen file.
        fragment.startActivityForResult(intent, 5000);
    }

    @Override
    public void onDenied(int id, @NonNull List<String> list) {
        super.onDenied(id, list);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
