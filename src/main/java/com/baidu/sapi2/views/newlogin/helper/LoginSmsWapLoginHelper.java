/*
 * Runs an SMS wap login or an up-SMS wap login through the account service and reports the outcome
 * to an ISmsWapLoginListener. Each start call first stores its inputs and listener in fields,
 * because the shared LoginCallback reads them later when the service answers. A success goes
 * through onLoginResult, which logs it, passes it on with the stored password and notifies the
 * listener. A failure is logged and handed to NewLoginUtil with the stored values and a
 * WapLoginFailListener, which forwards tips and redirects to the same listener.
 */
package com.baidu.sapi2.views.newlogin.helper;

import android.content.Context;

import com.baidu.sapi2.NoProguard;
import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.result.SmsWapLoginResult;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.NewLoginUtil;
import com.baidu.sapi2.views.newlogin.interf.ISmsWapLoginFailListener;

public class LoginSmsWapLoginHelper implements NoProguard {
    private Context context;
    private boolean fromDialog;
    private SapiCallback loginCallback;
    private String mobile;
    private String password;
    private String verifyCode;
    private ISmsWapLoginListener listener;

    /**
     * One callback instance is made here and reused for every request from this helper, so it only
     * ever sees the fields set by the latest request.
     */
    public LoginSmsWapLoginHelper(Context context, boolean fromDialog) {
        this.loginCallback = new LoginSmsWapLoginHelper.LoginCallback();
        this.context = context;
        this.fromDialog = fromDialog;
    }

    public void doSmsWapLogin(boolean isSilenceLogin, String mobile, String password, String vercode, String reVerifyStr, ISmsWapLoginListener listener) {
        this.mobile = mobile;
        this.password = password;
        this.verifyCode = vercode;
        this.listener = listener;
        SapiAccountManager.getInstance().getAccountService().smsWapLogin(this.loginCallback, isSilenceLogin, this.mobile, this.password, this.verifyCode, reVerifyStr);
    }

    /**
     * Here the stored mobile and password fields are filled from dcpass and uid, and verifyCode
     * keeps whatever the last doSmsWapLogin set; these stored values are what the failure path
     * later passes on.
     */
    public void doUpSmsWapLogin(String dcpass, String cuid, String iccid, String uid, ISmsWapLoginListener listener) {
        this.mobile = dcpass;
        this.password = uid;
        this.listener = listener;
        SapiAccountManager.getInstance().getAccountService().upSmsWapLogin(this.loginCallback, dcpass, cuid, iccid, uid);
    }

    /**
     * Reached both from a service success and from onPwdLoginSuc, which passes code 0 and an empty
     * message; in both cases the stored password is handed on and the listener, if set, gets
     * onLoginSuc.
     */
    private void onLoginResult(int resultCode, String resultMsg) {
        LoginClickStat.logResult(this.fromDialog, NewLoginUtil.getPageName(1), NewNaLoginType.SMS.getValue(), resultCode + "", resultMsg);
        NewLoginUtil.handleSmsLoginSuccess(resultCode, resultMsg, this.password);
        if (this.listener != null) {
            this.listener.onLoginSuc();
        }

    }

    /**
     * Implemented by the caller: onLoginSuc is reached only through onLoginResult, while
     * onErrorTip and onSkipToWebSmsLogin are reached only through WapLoginFailListener.
     */
    public interface ISmsWapLoginListener extends NoProguard {
        void onLoginSuc();

        void onErrorTip(String errorMsg);

        void onSkipToWebSmsLogin(Context context);
    }

    private class LoginCallback implements SapiCallback<SmsWapLoginResult> {
        private LoginCallback() {
        }

        @Override
        public void onSuccess(SmsWapLoginResult result) {
            LoginSmsWapLoginHelper.this.onLoginResult(result.getResultCode(), result.getResultMsg());
        }

        @Override
        public void onFailure(SmsWapLoginResult result) {
            // A null result is ignored, so the listener hears nothing. Otherwise the result is
            // logged as both a result and an error before the next URL and the stored request
            // values go to the shared failure handler.
            if (null != result) {
                LoginClickStat.logResult(LoginSmsWapLoginHelper.this.fromDialog, NewLoginUtil.getPageName(1), NewNaLoginType.SMS.getValue(), result.getResultCode() + "", result.getResultMsg());
                String url = result.getNaNextUrl();
                LoginClickStat.logError(LoginSmsWapLoginHelper.this.fromDialog, NewLoginUtil.getPageName(1), NewNaLoginType.SMS.getValue(), result.getResultCode() + "", result.getResultMsg());
                NewLoginUtil.handleSmsWapLoginFailure(LoginSmsWapLoginHelper.this.context, LoginSmsWapLoginHelper.this.fromDialog, result.getResultCode(), result.getResultMsg(), LoginSmsWapLoginHelper.this.mobile, LoginSmsWapLoginHelper.this.password, LoginSmsWapLoginHelper.this.verifyCode, url, new WapLoginFailListener());
            }
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onFinish() {
        }
    }

    private class WapLoginFailListener implements ISmsWapLoginFailListener {
        private WapLoginFailListener() {
        }

        @Override
        public void onErrorTip(String errorMsg) {
            if (LoginSmsWapLoginHelper.this.listener != null) {
                LoginSmsWapLoginHelper.this.listener.onErrorTip(errorMsg);
            }

        }

        @Override
        public void onPwdLoginSuc(boolean isSilenceLogin) {
            LoginSmsWapLoginHelper.this.onLoginResult(0, "");
        }

        @Override
        public void onSkipToWebSmsLogin(Context context) {
            if (LoginSmsWapLoginHelper.this.listener != null) {
                LoginSmsWapLoginHelper.this.listener.onSkipToWebSmsLogin(context);
            }

        }
    }
}
