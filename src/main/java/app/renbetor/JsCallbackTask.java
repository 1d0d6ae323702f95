/*
 * Runnable posted by PayBridgeEvent.jsCallback that, when run, passes its data, WebView and url to
 * the bridge's JsCallbackBridge.
 */
package app.renbetor;

import android.webkit.WebView;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

public class JsCallbackTask implements Runnable {

    private final PayBridgeEvent bridge;
    private final Object data;
    private final WebView webView;
    private final String url;

    public JsCallbackTask(PayBridgeEvent bridge, Object data, WebView webView, String url) {
        this.bridge = bridge;
        this.data = data;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        PayBridgeEvent payBridge = bridge;
        // data is cast to H5RequestCommand only at this point, so a payload of another type throws
        // ClassCastException when the task runs.
        payBridge.dispatcher.invokeCallback((H5RequestCommand) data, webView, url);
    }
}
