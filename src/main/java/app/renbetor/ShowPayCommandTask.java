/*
 * Runnable posted by showWebPayDialog. When run, it gives the captured activity, command and
 * WebView to the controller's shared payBridge through copyTicketToClipboard. The controller does
 * no null, login or rapid-tap checks before posting it.
 */
package app.renbetor;

import android.app.Activity;
import android.webkit.WebView;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * UI任务：把支付命令交给 payBridge 处理
 */
class ShowPayCommandTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final H5RequestCommand command;
    private final WebView webView;

    ShowPayCommandTask(H5PayController owner, Activity activity, H5RequestCommand command, WebView webView) {
        this.owner = owner;
        this.activity = activity;
        this.command = command;
        this.webView = webView;
    }

    @Override
    public void run() {
        owner.payBridge.copyTicketToClipboard(activity, command, webView);
    }
}
