/*
 * Callback passed to the storage-permission dialog when album access is denied: onSuccess closes
 * the owner screen, and onError does nothing.
 */
package com.baidu.chengpian.importmodule.ai.pic.view;

import app.base.AiCheckBase;

public class StoragePermissionCallback extends AiCheckBase {

    private PicImportActivity owner;

    public StoragePermissionCallback(PicImportActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int statusCode, Object object) {
        owner.finish();
    }

    @Override
    public void onError(int statusCode, Object object) {

    }
}
