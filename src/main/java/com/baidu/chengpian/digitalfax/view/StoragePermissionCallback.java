/*
 * Closes the image extraction activity when the storage permission prompt reports success through
 * onSuccess, and leaves it open when onError is called.
 */
package com.baidu.chengpian.digitalfax.view;

import app.base.AiCheckBase;

public class StoragePermissionCallback extends AiCheckBase {

    private final ImageExtractionActivity activity;

    public StoragePermissionCallback(final ImageExtractionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, Object ret) {
        activity.finish();
    }

    @Override
    public void onError(int code, Object error) {
        // do nothing
    }
}
