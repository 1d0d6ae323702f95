package com.baidu.chengpian.importmodule.ai.pic.view;

import app.base.AiCheckBase;

class CameraPermissionCallback extends AiCheckBase {
    private final MellaZoSelectActivity owner;

    CameraPermissionCallback(MellaZoSelectActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onError(int i, Object obj) {
    }

    @Override
    public void onSuccess(int i, Object obj) {
        // Closes the page once the settings prompt succeeds. onError leaves it open.
        owner.finish();
    }
}
