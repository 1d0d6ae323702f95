/*
 * Handles the outcome of an SMS login run through web authentication. Both callbacks replace a
 * null result with an empty WebAuthResult, then pass the code and message to LoginClickStat.b
 * under page type 1 and the SMS login type. Failure shows a failure toast and writes a debug log.
 * Success shows a success toast and hands the code, message and source to
 * NewLoginUtil.handleSmsLoginSuccess.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;
import com.baidu.sapi2.views.logindialog.enums.NewNaLoginType;
import com.baidu.sapi2.views.logindialog.utils.LoginClickStat;

public class SmsLoginResultListener extends WebAuthListener {
    public final boolean isDialog;
    /**
     * The source is passed unchanged to handleSmsLoginSuccess on success and is not used on
     * failure.
     */
    public final String source;

    public SmsLoginResultListener(boolean asDialog, String sourceName) {
        this.isDialog = asDialog;
        this.source = sourceName;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        // Substituting an empty result keeps the stats, toast and log calls below from
        // dereferencing null.
        if (webAuthResult == null) {
            webAuthResult = new WebAuthResult();
        }
        // The page type is fixed at 1 here, whereas OneKeyLoginHandler uses the page type it was
        // given.
        LoginClickStat.b(this.isDialog, NewLoginUtil.getPageName(1), NewNaLoginType.SMS.getValue(), webAuthResult.getResultCode() + "", webAuthResult.getResultMsg());
        ToastUtil.show("登录失败" + NewLoginUtil.formatColonSuffix("" + webAuthResult.getResultCode(), webAuthResult.getResultMsg()));
        NewLoginUtil.logDebug("NewLoginUtil: sms login failed,  result:" + webAuthResult.getResultMsg() + ",resultCode:" + webAuthResult.getResultCode());
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        if (webAuthResult == null) {
            webAuthResult = new WebAuthResult();
        }
        LoginClickStat.b(this.isDialog, NewLoginUtil.getPageName(1), NewNaLoginType.SMS.getValue(), webAuthResult.getResultCode() + "", webAuthResult.getResultMsg());
        ToastUtil.show("登录成功");
        NewLoginUtil.handleSmsLoginSuccess(webAuthResult.getResultCode(), webAuthResult.getResultMsg(), this.source);
    }
}
