/*
 * Web-auth listener for registration that shows a toast either way. On success it forwards the
 * code, the message and the extra info from construction to NewLoginUtil.handleSmsLoginSuccess.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;

public class RegisterAuthListener extends WebAuthListener {

    public final String extraInfo;

    public RegisterAuthListener(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        ToastUtil.show("注册失败:" + webAuthResult.getResultMsg());
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        ToastUtil.show("注册成功");
        // The constructor's extra info is passed through unchanged next to the auth result's code
        // and message.
        NewLoginUtil.handleSmsLoginSuccess(webAuthResult.getResultCode(), webAuthResult.getResultMsg(), this.extraInfo);
    }
}
