/*
 * Runnable that, when run, hands its stored H5 request command, the bridge view's WebView and a
 * tag to the PayBridgeEvent's JsCallbackBridge.
 */
package app.renbetor;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeView;

public class BridgeEventTask implements Runnable {

    private final PayBridgeEvent bridge;
    private final H5RequestCommand command;
    private final BridgeView view;
    private final String tag;

    public BridgeEventTask(PayBridgeEvent bridge, H5RequestCommand command, BridgeView view, String tag) {
        this.bridge = bridge;
        this.command = command;
        this.view = view;
        this.tag = tag;
    }

    @Override
    public void run() {
        PayBridgeEvent payBridge = bridge;
        // The WebView is fetched from the view at run time, not when the task is built.
        payBridge.dispatcher.invokeCallback(command, view.getWebView(), tag);
    }
}
