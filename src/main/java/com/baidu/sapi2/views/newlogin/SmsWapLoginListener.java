/*
 * Web-auth listener for SMS wap login that reacts only to success, calling onPwdLoginSuc(false) on
 * the ISmsWapLoginFailListener; failures are ignored.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.views.newlogin.interf.ISmsWapLoginFailListener;

public class SmsWapLoginListener extends WebAuthListener {
    public final ISmsWapLoginFailListener listener;

    public SmsWapLoginListener(ISmsWapLoginFailListener iSmsWapLoginFailListener) {
        this.listener = iSmsWapLoginFailListener;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        // With a null listener, success is a no-op as well.
        if (this.listener != null) {
            this.listener.onPwdLoginSuc(false);
        }
    }
}
