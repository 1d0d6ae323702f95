package app.aigc.host;

import android.webkit.WebView;

import com.baidu.chengpian.h5module.manager.AiCreationFragmentManager;

/**
 * Calls a page function on the web view's own thread.
 */
public final class JsEvalTask implements Runnable {
    private final String bdfunc;
    private final String json;
    private final WebView webView;

    public JsEvalTask(String bdfunc, String json, WebView webView) {
        this.bdfunc = bdfunc;
        this.json = json;
        this.webView = webView;
    }

    @Override
    public void run() {
        AiCreationFragmentManager.evaluateJavascript(bdfunc, json, webView);
    }
}
