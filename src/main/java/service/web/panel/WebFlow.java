/*
 * Lists the callbacks through which page loading is reported to the hosting screen;
 * AgentWebChromeClient forwards load progress here once a WebFlow is set.
 */
package service.web.panel;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Description:  用于约束Activity或者Fragment的生命周期，让内部类更加容易感知
 */
public interface WebFlow {
    void onLoadFinish(boolean success, String url);
    void onLoadStart(String url);
    void onProgressChanged(int progress, String url);
    default void onReceivedError(int errorCode, String failingUrl){};
    void onTimeOut();
    void onPageStarted(WebView view, String url, Bitmap favicon);
    void onPageCommitVisible(WebView view, String url);
    default void onRenderProcessGone(WebView webView){};
}
