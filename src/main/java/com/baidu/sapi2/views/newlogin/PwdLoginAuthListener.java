/*
 * Web auth callback that, on success, reports to the optional password listener with
 * onPwdLoginSuc(false), while PwdLoginClickListener calls it with true. Failure leads to no
 * action.
 */
package com.baidu.sapi2.views.newlogin;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;
import com.baidu.sapi2.views.newlogin.interf.IPwdFailListener;

public class PwdLoginAuthListener extends WebAuthListener {

    public final IPwdFailListener pwdListener;

    public PwdLoginAuthListener(IPwdFailListener pwdListener) {
        this.pwdListener = pwdListener;
    }

    @Override
    public void onFailure(WebAuthResult result) {

    }

    @Override
    public void onSuccess(WebAuthResult result) {
        if (pwdListener != null) {
            pwdListener.onPwdLoginSuc(false);
        }
    }
}
