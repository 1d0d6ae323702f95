/*
 * Wraps a third-party login callback so every result is first passed to LoginClickStat.b with the
 * dialog flag, page name and login type. If a caller-supplied ThirdLoginCallback exists, it
 * receives the result unchanged. Otherwise a failure becomes a toast and a debug log, and a
 * success goes to NewLoginUtil.handleWebAuthSuccess with the stored context and login type.
 */
package com.baidu.sapi2.views.newlogin;

import android.content.Context;

import com.baidu.sapi2.shell.listener.ThirdLoginCallback;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class ThirdLoginResultCallback extends ThirdLoginCallback {
    public final boolean isDialog;
    public final String pageName;
    public final NewNaLoginType loginType;
    /**
     * This delegate is optional; when it is null, this class handles the result itself.
     */
    public final ThirdLoginCallback callback;
    public final Context context;

    public ThirdLoginResultCallback(boolean asDialog, String page, NewNaLoginType newNaLoginType, ThirdLoginCallback thirdLoginCallback, Context context) {
        this.isDialog = asDialog;
        this.pageName = page;
        this.loginType = newNaLoginType;
        this.callback = thirdLoginCallback;
        this.context = context;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        LoginClickStat.b(this.isDialog, this.pageName, this.loginType.getValue(), webAuthResult.getResultCode() + "", webAuthResult.getResultMsg());
        if (this.callback != null) {
            this.callback.onFailure(webAuthResult);
        } else {
            // Example: the message "timeout" gives the toast 登录失败:timeout, and the result code
            // appears only in the debug log.
            String reason = ":" + webAuthResult.getResultMsg();
            ToastUtil.show("登录失败" + reason);
            NewLoginUtil.logDebug("NewLoginUtil#thirdLogin: third login failed,  result:" + webAuthResult.getResultMsg() + ",resultCode:" + webAuthResult.getResultCode());
        }
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        LoginClickStat.b(this.isDialog, this.pageName, this.loginType.getValue(), webAuthResult.getResultCode() + "", webAuthResult.getResultMsg());
        if (this.callback != null) {
            this.callback.onSuccess(webAuthResult);
        } else {
            // Without a delegate, success handling relies on the context and login type kept from
            // the constructor.
            NewLoginUtil.handleWebAuthSuccess(this.context, webAuthResult, this.loginType);
        }
    }
}
