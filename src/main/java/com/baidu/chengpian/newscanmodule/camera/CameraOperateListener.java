/*
 * Relays CameraLayout events to CameraActivity: the file path of a taken photo goes to
 * ClipActivity as the "path" extra and the camera screen finishes, while an album click opens the
 * gallery picker.
 */
package com.baidu.chengpian.newscanmodule.camera;

import android.content.Intent;
import android.text.TextUtils;

import com.baidu.chengpian.newscanmodule.camera.view.CameraLayout;

public class CameraOperateListener implements CameraLayout.OnCameraOperateListener {

    private final CameraActivity activity;

    public CameraOperateListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTaken(String urlToBitmapFile) {
        // An empty path is ignored and the camera stays open.
        if (TextUtils.isEmpty(urlToBitmapFile)) {
            return;
        }
        Intent intent = new Intent(activity, ClipActivity.class);
        intent.putExtra("path", urlToBitmapFile);
        activity.startActivity(intent);
        activity.finish();
    }


    @Override
    public void onAlbumClick() {
        activity.selectPic();
    }
}
