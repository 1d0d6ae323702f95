/*
 * Sends both outcomes of a web authorization to QrLoginCallback#onLocalLogin. The receiver can
 * tell success from failure only by inspecting the WebAuthResult itself.
 */
package com.baidu.sapi2;

import com.baidu.sapi2.callback.QrLoginCallback;
import com.baidu.sapi2.shell.listener.WebAuthListener;
import com.baidu.sapi2.shell.result.WebAuthResult;

/**
 * 授权结果统一回调到QrLoginCallback#onLocalLogin
 */
public class LocalLoginAuthListener extends WebAuthListener {

    private final CoreViewRouter coreViewRouter;
    private final QrLoginCallback qrLoginCallback;

    @Override
    public void onFailure(WebAuthResult webAuthResult) {
        // A null qrLoginCallback is allowed, and the result is then silently dropped; the same
        // check guards onSuccess.
        if (qrLoginCallback != null) {
            qrLoginCallback.onLocalLogin(webAuthResult);
        }
    }

    @Override
    public void onSuccess(WebAuthResult webAuthResult) {
        if (qrLoginCallback != null) {
            qrLoginCallback.onLocalLogin(webAuthResult);
        }
    }

    public LocalLoginAuthListener(CoreViewRouter coreViewRouter,
                                  QrLoginCallback qrLoginCallback) {
        this.coreViewRouter = coreViewRouter;
        this.qrLoginCallback = qrLoginCallback;
    }
}
