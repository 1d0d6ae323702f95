/*
 * Callback given to the settings-page dialog that onRequestPermissionsResult shows when the
 * video-time storage request (code 111) is refused; it keeps the activity it was built for.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import app.base.AiCheckBase;

/**
 * 申请本地存储权限--前往设置页开启(视频生成)
 */
public class VideoPermissionSettingsCallback extends AiCheckBase {
    private final VideoShareActivity activity;

    public VideoPermissionSettingsCallback(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int status, Object error) {
    }

    @Override
    public void onError(int status, Object error) {
    }
}
