/*
 * Turns the result of the notification permission request into push state. Granting starts push; a
 * rejection or a permanent denial stops it. Each outcome is logged, and any throwable from the
 * push manager is logged and swallowed, so the permission flow carries on.
 */
package com.baidu.chengpian.main.view.activity;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils;

import java.util.List;

import app.push.PushManager2;

public class NotificationPermissionCallback extends app.permission.PermissionCallback {
    public final MainFragmentActivity owner;

    public NotificationPermissionCallback(MainFragmentActivity activity) {
        owner = activity;
    }

    @Override
    public boolean onPermissionDeniedPermanently(int i, @NonNull List<String> permissions) {
        LogUtils.d("MainFragmentActivity", "通知权限被禁止询问");

        try {
            PushManager2.getInstance().stopPush();
        } catch (Throwable ignore) {
            LogUtils.printError(ignore.getMessage());
        }
        // True is returned after push has been stopped, whether or not stopping succeeded.
        return true;
    }

    @Override
    public void onPermissionGranted(int i) {
        LogUtils.d("MainFragmentActivity", "通知权限授予成功");
        try {
            // startPush2 is tried first, and start is called with the application context only
            // when it returns false.
            if (!PushManager2.getInstance().startPush2()) {
                PushManager2.getInstance().start(owner.getApplicationContext());
            }
        } catch (Throwable ignore) {
            LogUtils.printError(ignore.getMessage());
        }
    }

    @Override
    public void onPermissionRejected(int i, @NonNull List<String> permissions) {
        LogUtils.d("MainFragmentActivity", "通知权限被拒绝");
        try {
            PushManager2.getInstance().stopPush();
        } catch (Throwable ignore) {
            LogUtils.printError(ignore.getMessage());
        }
    }
}
