package app.h5;

import android.webkit.WebView;

/**
 * Tells the page in the given WebView that the user has signed out; posted to the WebView so it
 * runs on its thread.
 */
public class LogoutCallbackTask implements Runnable {
    private final WebView webView;

    public LogoutCallbackTask(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        LoginJsBridge.evalIsLogout(webView);
    }
}
