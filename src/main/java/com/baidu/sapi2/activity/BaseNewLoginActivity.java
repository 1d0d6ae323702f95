/*
 * Base for the new login screens. Subclasses supply their page type, an isHalf flag and an
 * SMS-resend action. A close by back or dialog sends failure code 30001 through the NALoginRouter
 * singleton, and an initialisation failure sends 30002. onCreate locks portrait orientation on
 * Android 9 and later. onActivityResult handles a successful request 1001 whose resultAction is
 * the retry action by showing a loading toast and calling retrySendSmsAfterUpSms.
 */
package com.baidu.sapi2.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.baidu.sapi2.views.newlogin.NALoginRouter;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.NewNALoginResult;

public abstract class BaseNewLoginActivity extends BaseActivity {
    public static final String EXTRA_PARAM_ASSIGN_NEXT_LOGIN_PAGE_TYPE = "assignNextLoginPageType";
    public static final String EXTRA_PARAM_PAGE_PARAM = "pageParam";
    public static final String EXTRA_PARAM_PRE_LOGIN_PAGE_TYPE = "preLoginPageType";

    public abstract int getCurLoginPageType();

    public abstract boolean isHalf();

    public abstract void retrySendSmsAfterUpSms();

    /**
     * No-op by default.
     */
    public void hideForDialog() {
    }

    /**
     * A dialog close reports the same 30001 result as a back close.
     */
    public void closeFromDialog() {
        handleBackClose();
    }

    public void handleBackClose() {
        NewLoginUtil.logDebug(getClass().getName() + "#handleBackClose()");
        NewNALoginResult newNALoginResult = new NewNALoginResult();
        newNALoginResult.setResultCode(30001);
        newNALoginResult.setResultMsg("用户关闭登录页面");
        NALoginRouter.getInstance().handleFailResult(newNALoginResult);
    }

    public void handleErrorClose() {
        NewLoginUtil.logDebug(getClass().getName() + "#handleErrorClose()");
        NewNALoginResult newNALoginResult = new NewNALoginResult();
        newNALoginResult.setResultCode(30002);
        newNALoginResult.setResultMsg("焕新登录页初始化失败");
        NALoginRouter.getInstance().handleFailResult(newNALoginResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Here -1 is Activity.RESULT_OK, and a null intent is ignored so the extra lookup below
        // never runs on null.
        if (requestCode == 1001 && resultCode == -1 && intent != null) {
            handleRetrySmsResult(intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        lockPortraitOrientation();
    }

    private void handleRetrySmsResult(Intent intent) {
        // Putting the constant first tolerates a missing resultAction extra, which simply fails
        // the match.
        if ("action_retry_send_sms".equals(intent.getStringExtra("resultAction"))) {
            NewLoginUtil.showLoadingToast(this, "加载中...");
            retrySendSmsAfterUpSms();
        }
    }

    private void lockPortraitOrientation() {
        // Below API 28, the requested orientation is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
