package com.baidu.chengpian.importmodule.ai.pic.view;

import android.app.Activity;

import app.base.AiCheckBase;

/**
 * Handles the camera and storage permission dialog shown after a refusal from the camera button.
 */
public class CameraPermissionCallback extends AiCheckBase {
    /** A MellaZoSelectActivity or a PicImportActivity. */
    private final Activity owner;

    CameraPermissionCallback(MellaZoSelectActivity activity) {
        this.owner = activity;
    }

    public CameraPermissionCallback(PicImportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, Object data) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        // Closes the page once the settings prompt succeeds. onError leaves it open.
        // On success the screen closes instead of retrying.
        owner.finish();
    }
}
