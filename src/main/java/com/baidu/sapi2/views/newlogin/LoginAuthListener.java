/*
 * Web-auth listener that reports only failures. A failure becomes a toast made of a fixed prefix
 * followed by the result code and message, joined by NewLoginUtil.formatColonSuffix.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.utils.ToastUtil;

public class LoginAuthListener extends WebAuthListener {
    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        // A null result shows nothing at all.
        if (webAuthResult == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("登录失败");
        StringBuilder codeText = new StringBuilder();
        // Seeding the builder with an empty string turns the int code into text; for example, code
        // 4 becomes "4" before it is joined with the message.
        codeText.append("");
        codeText.append(webAuthResult.getResultCode());
        sb.append(NewLoginUtil.formatColonSuffix(codeText.toString(), webAuthResult.getResultMsg()));
        ToastUtil.show(sb.toString());
    }

    /**
     * Success is left to other handlers; nothing happens here.
     */
    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
    }
}
