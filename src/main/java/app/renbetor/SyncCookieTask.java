/*
 * Runnable posted by syncCookieWithWebView. It logs an info line and then calls
 * payBridge.refreshSession on the WebView without checking login state, unlike LoginCheckTask.
 */
package app.renbetor;

import android.app.Activity;
import android.webkit.WebView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

/**
 * Cookie同步任务：强制写入cookie
 */
class SyncCookieTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final WebView webView;

    SyncCookieTask(H5PayController owner, Activity activity, WebView webView) {
        this.owner = owner;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public void run() {
        LogUtils2.info("调用强制种cookie");
        owner.payBridge.refreshSession(activity, webView);
    }
}
