/*
 * Builds a HadesWebview ahead of time and keeps it on a private stack. preCreate holds at most
 * one: it pushes only when the stack is empty. The work runs only on the main thread and only
 * after WKConfig reports the guide as shown.
 */
package app.aigc.host;

import android.os.Looper;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.h5module.hades.view.widget.HadesWebview;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.App;

import java.util.Stack;

import app.util5.TaskExecutor2;
import app.web.CustomWebViewClient;

/**
 * 预创建 WebView
 */
public class WebViewPreCreator {

    private static class SingletonHolder {
        private final static WebViewPreCreator instance = new WebViewPreCreator();

        public static WebViewPreCreator getInstance() {
            return instance;
        }
    }

    private WebViewPreCreator() {
    }

    private Stack<HadesWebview> preloadedWebViews = new Stack<>();
    public boolean hasPreloaded = false;

    public static WebViewPreCreator getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Built on the application context. If the constructor throws, the error is logged and null is
     * returned.
     */
    private HadesWebview createWebView() {
        HadesWebview webView = null;
        try {
            webView = new HadesWebview(App.getInstance().app);

            webView.setWebViewClient(new CustomWebViewClient());
            webView.loadUrl("about:blank");

        } catch (Exception e) {
            LogUtils2.logError(e.getMessage());
        }
        return webView;
    }

    public void preCreate() {
        // WebView work has to run on the main thread. Off it, this posts a DocTypeUtils task built
        // on this instance and returns without creating anything.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            //如果不是主线程，切换到主线程执行
            TaskExecutor2.runOnMainThread(new DocTypeUtils(this));
            return;
        }
        // Nothing is created until the guide has been shown, and no retry is scheduled here.
        if (!WKConfig.getInstance().guideShown) {
            return;
        }

        // While an entry is held, repeated calls do nothing. hasPreloaded is set whenever a push
        // happens, even if createWebView returned null.
        if (preloadedWebViews.size() < 1) {
            preloadedWebViews.push(createWebView());
            hasPreloaded = true;
            LogUtils2.logDebug("WebViewPreCreateManager", "------预创建WebView完毕-------");
        }
    }

}
