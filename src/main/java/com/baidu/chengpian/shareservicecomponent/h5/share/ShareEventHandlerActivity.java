/*
 * Transparent host activity for one share. onCreate clears the status bar and hands the activity
 * to H5ShareController.startShare. Results arrive through onNewIntent or onActivityResult and go
 * to the controller. For request code 1000, they are reported straight to the controller's
 * listener instead. The activity closes itself on a later resume, on restart, or after a result.
 * The restart and activity-result paths keep it open while the controller's shareInstance is a
 * WeiboShareHelper. Permission results are forwarded to PermissionChecker.
 */
package com.baidu.chengpian.shareservicecomponent.h5.share;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.share3.WeiboShareHelper;

import app.permission.PermissionChecker;

import app.share4.H5ShareController;

public class ShareEventHandlerActivity extends Activity {

    /**
     * Set in onCreate so the first onResume, which comes right after creation, passes. Any later
     * onResume means the user has come back to this activity, and it finishes.
     */
    public boolean resumeGuard;

    /**
     * Only an Application context gets NEW_TASK; any other context, whether an Activity or not,
     * starts the activity without it. The share type travels in the "share_activity_type" extra.
     */
    public static Intent newInstance(Context context, int shareType) {
        Intent intent = new Intent(context, ShareEventHandlerActivity.class);
        /// 非Activity的context启动需要NEW_TASK
        if (context instanceof Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("share_activity_type", shareType);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar();
        resumeGuard = true;
        H5ShareController.getInstance().startShare(this);

    }

    public final void setTransparentStatusBar() {
        try {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception ignored) {
        }
    }


    @Override
    public void finish() {
        super.finish();
        // A zero exit animation lets the transparent host close without a visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A result delivered as a new intent to this instance goes to the controller, and then the
        // activity always closes.
        H5ShareController.getInstance().onShareResult(intent, this);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //如流分享特殊处理
        if (requestCode == 1000) {
            if (data != null && data.getExtras() != null) {
                int errorCode = data.getIntExtra("errorCode", -1);
                String errorMsg = data.getStringExtra("errorMsg");
                //“200”表示分享成功，其他值表示分享失败
                if (errorCode == 200) {
                    if (H5ShareController.getInstance().listener != null) {
                        H5ShareController.getInstance().listener.onSuccess();
                    }
                } else {
                    if (H5ShareController.getInstance().listener != null) {
                        H5ShareController.getInstance().listener.onFail("如流分享失败");
                    }
                    LogUtils2.d("share", "如流分享失败：errorCode:" + errorCode + ",errorMsg:" + errorMsg);
                }
            } else {
                if (H5ShareController.getInstance().listener != null) {
                    H5ShareController.getInstance().listener.onCancel();
                }
            }
        } else {
            H5ShareController.getInstance().onShareResult(data, this);
        }
        if (!(H5ShareController.getInstance().shareInstance instanceof WeiboShareHelper)) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (!(H5ShareController.getInstance().shareInstance instanceof WeiboShareHelper)) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (resumeGuard) {
            resumeGuard = false;
        } else {
            finish();
        }
    }
}
