/*
 * Callback given to the settings-page dialog that onRequestPermissionsResult shows when the
 * share-time storage request (code 300) is refused; it keeps the activity it was built for.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import app.base.AiCheckBase;

/**
 * 申请本地存储权限--前往设置页开启(主动分享)
 */
public class SharePermissionSettingsCallback extends AiCheckBase {
    private final VideoShareActivity activity;

    public SharePermissionSettingsCallback(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, Object error) {
    }

    @Override
    public void onError(int status, Object error) {
    }
}
