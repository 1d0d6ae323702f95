/*
 * Forwards the outcome of a web login to the given callback, reporting failure and success through
 * separate callback methods.
 */
package com.baidu.sofire.xclient.privacycontrol.ui;

import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

public class PassWebAuthListener extends WebAuthListener {
    public IDoubleListCallBack mCallBack;

    public PassWebAuthListener(IDoubleListCallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        // The callback may be null, in which case the result is silently dropped.
        if (this.mCallBack != null) {
            this.mCallBack.onLoginFail(webAuthResult);
        }
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        if (this.mCallBack != null) {
            this.mCallBack.onLoginSuccess(webAuthResult);
        }
    }
}
