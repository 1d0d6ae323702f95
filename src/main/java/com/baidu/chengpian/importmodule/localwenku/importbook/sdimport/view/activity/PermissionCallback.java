/*
 * Callback for the dialog that points to the settings page; both result methods are empty, so
 * neither outcome leads to any further action here.
 */
package com.baidu.chengpian.importmodule.localwenku.importbook.sdimport.view.activity;

import app.base.AiCheckBase;

class PermissionCallback extends AiCheckBase {
    private final ImportBooksActivity activity;

    public PermissionCallback(ImportBooksActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onSuccess(int code, Object data) {
    }

    @Override
    public void onError(int code, Object data) {
    }
}
