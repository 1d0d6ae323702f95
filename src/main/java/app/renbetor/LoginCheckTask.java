/*
 * Runnable posted by checkLoginAndPay that reads login state when it runs, not when it is posted.
 * A logged-in user gets payBridge.refreshSessionQuiet on the WebView; otherwise
 * payBridge.openLoginDialog is shown.
 */
package app.renbetor;

import android.app.Activity;
import android.webkit.WebView;

import stats2.ProtocolManager;

/**
 * 任务类：按登录状态刷新cookie或打开登录
 */
class LoginCheckTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final WebView webView;

    LoginCheckTask(H5PayController owner, Activity activity, WebView webView) {
        this.owner = owner;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void run() {
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            owner.payBridge.refreshSessionQuiet(activity, webView);
        } else {
            owner.payBridge.openLoginDialog(activity, webView);
        }
    }
}
