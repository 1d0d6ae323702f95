/*
 * Callback for the album flow's settings prompt: when the prompt succeeds it closes the owning
 * MellaZoSelectActivity, and an error leaves the page open.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import app.base.AiCheckBase;

class AlbumPermissionCallback extends AiCheckBase {
    private final MellaZoSelectActivity owner;

    AlbumPermissionCallback(MellaZoSelectActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onError(int code, Object data) {
    }

    @Override
    public void onSuccess(int code, Object data) {
        owner.finish();
    }
}
