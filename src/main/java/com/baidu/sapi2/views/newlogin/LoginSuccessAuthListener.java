/*
 * Web-auth listener for the final login step. On failure it shows a toast built from a fixed
 * prefix, the code and the message. On success it copies the auth code and message into the login
 * result passed to the constructor and hands that result to the NALoginRouter singleton.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;

public class LoginSuccessAuthListener extends WebAuthListener {

    public final NewNALoginResult loginResult;

    public LoginSuccessAuthListener(NewNALoginResult newNALoginResult) {
        this.loginResult = newNALoginResult;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        // A null failure result shows nothing.
        if (webAuthResult != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("登录失败");
            StringBuilder codeText = new StringBuilder();
            codeText.append("");
            codeText.append(webAuthResult.getResultCode());
            sb.append(NewLoginUtil.formatColonSuffix(codeText.toString(), webAuthResult.getResultMsg()));
            ToastUtil.show(sb.toString());
        }
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        ToastUtil.show("登录成功");
        // The stored result is updated in place before routing, so the router receives the auth
        // call's code and message.
        this.loginResult.setResultCode(webAuthResult.getResultCode());
        this.loginResult.setResultMsg(webAuthResult.getResultMsg());
        NALoginRouter.getInstance().handleSuccessResult(this.loginResult);
    }
}
