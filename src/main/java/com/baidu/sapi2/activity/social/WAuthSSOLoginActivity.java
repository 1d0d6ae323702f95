/*
 * Hides its root view and, once views are set up during creation, asks WAuthService for an
 * identity authentication result built from the configuration's org and app ids. On success, the
 * result's four data strings are built into a login URL, which loadLoginInNA loads. A nonzero
 * errno or an exception goes to reportFailure, which delivers the code and message and finishes.
 * When businessFrom is 2001 the failure goes back as an activity result with code 1002. Otherwise
 * it goes to the router's web-auth listener, if one is set.
 */
package com.baidu.sapi2.activity.social;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.passport.sapi2.thirdparty.R;
import com.baidu.sapi2.CoreViewRouter;
import com.baidu.sapi2.SapiConfiguration;
import com.baidu.sapi2.utils.Log;
import com.baidu.sapi2.utils.ParamsUtil;
import com.baidu.sapi2.wauth.WAuthService;
import com.baidu.sapi2.wauth.bean.WAuthParams;
import com.baidu.sapi2.wauth.bean.WAuthResult;
import com.baidu.sapi2.wauth.callback.OnWAuthCallBack;

/**
 * 身份验证SSO登录，本页面不可见
 *
 */
public class WAuthSSOLoginActivity extends BaseSSOLoginActivity {

    public static final String TAG = "WAuthSSOLoginActivity";

    public static final String PLACEHOLDER_ID = "00000000000000000000000000000000";

    /**
     * Set true when a request starts and false when its callback runs or an exception is caught.
     * onResume reads it to tell that the user came back before any result arrived.
     */
    private boolean authInProgress;

    private void reportFailure(int result, String msg) {
        if (businessFrom == 2001) {
            Intent response = new Intent();
            response.putExtra("result_code", result);
            response.putExtra("result_msg", msg);
            setResult(1002, response);
        } else {
            if (CoreViewRouter.getInstance().getWebAuthListener() != null) {
                webAuthResult.setResultCode(result);
                webAuthResult.setResultMsg(msg);
                CoreViewRouter.getInstance().getWebAuthListener().onFailure(webAuthResult);
                // The router is released only after the listener is notified. With no listener,
                // nothing is reported, but the activity still finishes.
                CoreViewRouter.getInstance().release();
            }
        }

        finish();
    }

    /**
     * Lets onResume skip the cancellation check on the resume that directly follows onCreate,
     * since the request has just been started then.
     */
    private boolean firstResume = true;

    public void getWAuthCode() {
        try {
            authInProgress = true;

            SapiConfiguration configuration = this.configuration;
            if (configuration == null) {
                reportFailure(-202, "configuration is null");
                return;
            }

            // The same all-zero id constant is passed here and again when building the login URL.
            WAuthParams wAuthParams =
                    new WAuthParams(configuration.wauthOrgId, configuration.wauthAppId, PLACEHOLDER_ID, 0);

            WAuthService ws = new WAuthService.Builder(this, wAuthParams).build();
            ws.getAuthResult(new OnWAuthCallBack() {
                @Override
                public void onWAuthResult(WAuthResult result) {
                    authInProgress = false;

                    Log.e(TAG, "WAuthService: onWAuthResult errno: " + result.mErrno + ", msg = " + result.mMsg);

                    int errno = result.mErrno;
                    if (errno != 0) {
                        reportFailure(errno, result.mMsg);
                    } else {
                        String certPwdData = result.mCertPwdData; // 证书密码数据
                        String verifyData = result.mVerifyData; // 验证数据
                        String idCardAuthData = result.mIdCardAuthData; // 身份证验证数据
                        String extrasData = result.mExtrasData; // 附带数据

                        Log.e(TAG, "setupViews: bind_with_auth_code");
                        String urlWAuthLogin =
                                ParamsUtil.getUrlWAuthLogin(WAuthSSOLoginActivity.this.configuration, PLACEHOLDER_ID,
                                        certPwdData, verifyData, idCardAuthData, extrasData);
                        loadLoginInNA(
                                urlWAuthLogin,
                                "身份认证登录中"
                        );
                    }
                }
            });
        } catch (Exception e) {
            authInProgress = false;
            Log.e(TAG, "getWAuthCode: Exception");
            reportFailure(-202, e.getMessage());
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: onCreate starts the request and sets the flag to true, and the first resume
        // only clears firstResume. If the user leaves and returns before the callback, the second
        // resume reports -301.
        if (!firstResume) {
            if (authInProgress) {
                Log.e(TAG, "onResume: 退出");
                reportFailure(-301, "您已取消操作");
            }
        }
        firstResume = false;
    }

    @Override
    public void setupViews() {
        super.setupViews();

        setTitleText(R.string.sapi_sdk_title_login_wauth);

        if (rootView != null) {
            rootView.setVisibility(View.INVISIBLE);
        }

        Log.e(TAG, "setupViews: sso_login");
        getWAuthCode();
    }
}
