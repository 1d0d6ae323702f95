package app.h5;

import android.webkit.WebView;

/**
 * Tells the page in the given WebView that the user has signed in; posted to the WebView so it
 * runs on its thread.
 */
public class LoginCallbackTask implements Runnable {
    private final WebView webView;

    public LoginCallbackTask(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void run() {
        LoginJsBridge.evalIsLogin(webView);
    }
}
