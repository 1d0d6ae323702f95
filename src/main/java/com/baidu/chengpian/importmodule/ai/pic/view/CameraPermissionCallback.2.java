package com.baidu.chengpian.importmodule.ai.pic.view;

import app.base.AiCheckBase;

/**
 * Handles the camera and storage permission dialog shown after a refusal from the camera button.
 */
public class CameraPermissionCallback extends AiCheckBase {

    private PicImportActivity owner;

    public CameraPermissionCallback(PicImportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Object object) {
        // On success the screen closes instead of retrying.
        owner.finish();
    }

    @Override
    public void onError(int statusCode, Object object) {

    }
}
