/*
 * Receives the outcome of a one-key login and turns it into UI and bookkeeping. Both result paths
 * first hide the toast, call the OneKeyLoginCallback superclass, and pass the result code and
 * message to LoginClickStat.b. On failure with code 400612, a registration token and a register
 * callback, it shows a dialog whose buttons hand control to OtherAccountClickListener or
 * RegisterNewAccountClickListener; any other failure becomes a toast and a debug log. On success
 * it wraps the result in a NewNALoginResult for NALoginRouter and records the current account in
 * the logged-in history.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.sapi2.SapiAccount;
import com.baidu.sapi2.SapiContext;
import com.baidu.sapi2.callback.OneKeyLoginCallback;
import com.baidu.sapi2.newlogin.NewLoginLoggedInHistoryDataManager;
import com.baidu.sapi2.newlogin.NewLoginPageParam;
import com.baidu.sapi2.result.OneKeyLoginResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.NewLoginCustomDialog;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;
import com.baidu.sapi2.views.newlogin.interf.IAgreementCallback;

import java.util.List;

public class OneKeyLoginHandler extends OneKeyLoginCallback {
    /**
     * These fields hold the page setup. OtherAccountClickListener reads them to reopen the login
     * view with the same dialog flag, page type, mode, page parameters, list and agreement
     * callback.
     */
    public final boolean isDialog;
    public final int pageType;
    public final Context context;
    public final int loginMode;
    public final NewLoginPageParam pageParam;
    public final List list;
    public final IAgreementCallback agreementCallback;

    public OneKeyLoginHandler(boolean asDialog, int type, Context context, int mode, NewLoginPageParam newLoginPageParam, List list, IAgreementCallback iAgreementCallback) {
        this.isDialog = asDialog;
        this.pageType = type;
        this.context = context;
        this.loginMode = mode;
        this.pageParam = newLoginPageParam;
        this.list = list;
        this.agreementCallback = iAgreementCallback;
    }

    @Override
    public void onFail(OneKeyLoginResult oneKeyLoginResult) {
        NewLoginUtil.hideToast();
        super.onFail(oneKeyLoginResult);
        // A null result skips the stats, the dialog and the toast: only the toast is hidden and
        // the superclass is notified.
        if (oneKeyLoginResult != null) {
            LoginClickStat.b(this.isDialog, NewLoginUtil.getPageName(this.pageType), NewNaLoginType.ONEKEY.getValue(), oneKeyLoginResult.getResultCode() + "", oneKeyLoginResult.getResultMsg());
            // 400612: the phone number has no account yet, offer to register one
            if (oneKeyLoginResult.getResultCode() == 400612 && !TextUtils.isEmpty(oneKeyLoginResult.regToken) && oneKeyLoginResult.guideUser2RegisterCallback != null) {
                // The dialog is built on the stored context. Its negative button returns to other
                // account choices, and its positive button starts registration with this result's
                // token.
                NewLoginCustomDialog newLoginCustomDialog = new NewLoginCustomDialog(this.context);
                newLoginCustomDialog.setTitleText("该手机号尚未注册示例平台，是否注册新账号？");
                newLoginCustomDialog.setNegativeBtn("其他账号", new OtherAccountClickListener(this, newLoginCustomDialog));
                newLoginCustomDialog.setPositiveBtn("注册新账号", new RegisterNewAccountClickListener(this, oneKeyLoginResult, newLoginCustomDialog));
                newLoginCustomDialog.show();
                return;
            }
            // The int code is turned into a string with + "" before NewLoginUtil.formatColonSuffix
            // joins it with the message after the failure prefix.
            ToastUtil.show("登录失败" + NewLoginUtil.formatColonSuffix(oneKeyLoginResult.getResultCode() + "", oneKeyLoginResult.getResultMsg()));
            NewLoginUtil.logDebug("NewLoginUtil#handleOneKeyLogin: onekey login failed,  result:" + oneKeyLoginResult.getResultMsg() + ",resultCode:" + oneKeyLoginResult.getResultCode());
        }
    }

    @Override
    public void onReturnErrorCodeAndMsg(String errorCode, String errorMsg) {
        // Only reports the error code and message to LoginClickStat.a under the one-key login
        // type; no UI is changed here.
        LoginClickStat.a(this.isDialog, NewLoginUtil.getPageName(this.pageType), NewNaLoginType.ONEKEY.getValue(), errorCode, errorMsg);
    }

    @Override
    public void onSuccess(OneKeyLoginResult oneKeyLoginResult) {
        NewLoginUtil.hideToast();
        super.onSuccess(oneKeyLoginResult);
        if (oneKeyLoginResult != null) {
            LoginClickStat.b(this.isDialog, NewLoginUtil.getPageName(this.pageType), NewNaLoginType.ONEKEY.getValue(), oneKeyLoginResult.getResultCode() + "", oneKeyLoginResult.getResultMsg());
            // The result is re-wrapped so NALoginRouter receives the ONEKEY login type and the
            // operator from NewLoginHelper alongside the code and message.
            NewNALoginResult newNALoginResult = new NewNALoginResult();
            newNALoginResult.setResultCode(oneKeyLoginResult.getResultCode());
            newNALoginResult.setResultMsg(oneKeyLoginResult.getResultMsg());
            newNALoginResult.mLoginType = NewNaLoginType.ONEKEY;
            newNALoginResult.mOperator = NewLoginHelper.getOperator();
            NALoginRouter.getInstance().handleSuccessResult(newNALoginResult);
            // The account is read from SapiContext after routing; if none is set, no history entry
            // is written.
            SapiAccount currentAccount = SapiContext.getInstance().getCurrentAccount();
            if (currentAccount != null) {
                NewLoginLoggedInHistoryDataManager.addLoggedInAccount(currentAccount.uid, currentAccount.bduss, NewNaLoginType.ONEKEY.getValue());
            }
        }
    }
}
