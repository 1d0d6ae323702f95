/*
 * Receives the storage permission result for a Live photo share and, once it is granted, starts
 * the video download. It keeps the bean and the caller's callback so the later download callbacks
 * can reach them through this listener.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;

import java.util.List;

import app.permission.PermissionCallback;
import app.share4.ShareLoadingDialog;
import stats2.ResultCallback;

class ShareTaskListener extends PermissionCallback {

    final H5ShareBean bean;
    final ResultCallback callback;

    public ShareTaskListener(H5ShareBean bean, ResultCallback callback) {
        this.bean = bean;
        this.callback = callback;
    }

    @Override
    public void onPermissionsRejected(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsRejected(requestCode, permissions);
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        super.onPermissionsGranted(requestCode);

        // Only the request made by shareLivePhoto continues; other codes are ignored.
        if (requestCode == 20002) {
            // With no saved activity the flow stops here and the caller's callback is never
            // called.
            if (LivePhotoShare.getActivityRef() == null) {
                return;
            }

            // 当设置disable_loading=0时，显示加载动画
            if (bean.disableLoading == 0) {
                Activity activity = (Activity) LivePhotoShare.getActivityRef().get();
                if (activity != null) {
                    ShareLoadingDialog.showLoadingIfEnabled(activity, bean);
                    // Set to 1 after showing, so a second grant on the same bean does not open
                    // another dialog.
                    bean.disableLoading = 1;
                }
            }
            LivePhotoShare.downloadShareVideo(bean, new VideoDownloadCallback(ShareTaskListener.this));
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissions) {
        super.onPermissionsDenied(requestCode, permissions);
    }

    @Override
    public void onRequestCancelled() {
        super.onRequestCancelled();
    }

}
