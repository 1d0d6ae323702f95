/*
 * Runnable posted by showPayDialogWithView that holds a WebView, activity, command and text view
 * until it runs. It then calls payBridge.showPurchaseDialog with them. Both this constructor and
 * showPurchaseDialog take the WebView before the activity, so keep that order when editing either
 * call.
 */
package app.renbetor;

import android.app.Activity;
import android.webkit.WebView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * UI任务：组合view展示支付弹窗
 */
class ShowPayDialogTask implements Runnable {
    private final H5PayController owner;
    private final WebView webView;
    private final Activity activity;
    private final H5RequestCommand command;
    private final WKTextView textView;

    ShowPayDialogTask(H5PayController owner, WebView webView, Activity activity,
                      H5RequestCommand command, WKTextView textView) {
        this.owner = owner;
        this.webView = webView;
        this.activity = activity;
        this.command = command;
        this.textView = textView;
    }

    @Override
    public void run() {
        owner.payBridge.showPurchaseDialog(webView, activity, command, textView);
    }
}
