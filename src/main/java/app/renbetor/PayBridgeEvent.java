/*
 * Bridge event handler for payment pages. It defers JS callbacks to its JsCallbackBridge through
 * TaskExecutor2, forwards share results, and dims the activity window while a purchase dialog is
 * shown. It also holds one pending H5RequestCommand. A VipPayTask, scheduled by
 * scheduleWindowRestore, reads that command 500 ms later and then clears it. The command must be
 * set before the delay runs out, or the task does nothing.
 */
package app.renbetor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebView;

import app.account.ServiceRegistry;
import app.h5.JsCallbackBridge;
import app.share5.ShareManager;
import app.util5.TaskExecutor2;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeEvent;
import com.baidu.chengpian.h5servicecomponent.widget.protocol.BridgeView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

public class PayBridgeEvent implements BridgeEvent {
    /**
     * One dispatcher per bridge, used by both callback tasks this class posts.
     */
    public JsCallbackBridge dispatcher;
    public H5RequestCommand command;

    public PayBridgeEvent() {
        this.dispatcher = new JsCallbackBridge();
    }

    @Override
    public void jsCallback(Object obj, WebView webView, String str) {
        // The callback is not run here; TaskExecutor2.post defers it to a JsCallbackTask.
        TaskExecutor2.post(new JsCallbackTask(this, obj, webView, str));
    }

    @Override
    public void onActivityResult(BridgeView view, int requestCode, int resultCode, Intent data) {
        // Only these three request codes reach ShareManager; other results are ignored.
        if (requestCode == 10001 || requestCode == 10103 || requestCode == 10104) {
            ShareManager.getInstance().onActivityResult(data, resultCode);
        }
    }

    @Override
    public void onEvent(BridgeView view, Event event, int type) {
        Object data = null;
        if (event != null) {
            data = event.getData();
            event.getType();
        }
        // Returns unless both a view and an H5RequestCommand payload are present.
        if (view == null || data == null || !(data instanceof H5RequestCommand)) {
            return;
        }

        H5RequestCommand command = (H5RequestCommand) data;
        String url = "";

        if (!TextUtils.isEmpty(url)) {
            TaskExecutor2.post(new BridgeEventTask(this, command, view, url));
        }
    }

    public static H5RequestCommand getCommand(PayBridgeEvent bridge) {
        return bridge.command;
    }

    public static void setCommand(PayBridgeEvent bridge, H5RequestCommand cmd) {
        bridge.command = cmd;
    }

    public static void dimWindowOf(PayBridgeEvent bridge, Activity activity, boolean param) {
        bridge.dimWindow(activity, param);
    }

    /**
     * true sets the window alpha to 0.4; false restores full opacity at 1.0.
     */
    public final void dimWindow(Activity activity, boolean param) {
        if (param) {
            setWindowAlpha(activity, 0.4f);
        } else {
            setWindowAlpha(activity, 1.0f);
        }
    }

    public void scheduleWindowRestore(Activity activity) {
        // A null activity schedules nothing. Otherwise a VipPayTask runs after 500 ms and acts
        // only if a command is set by then.
        if (activity == null) {
            return;
        }
        TaskExecutor2.postDelayed(new VipPayTask(this, activity), 500L);
    }

    public final void setWindowAlpha(Activity activity, float alpha) {
        if (activity != null) {
            // The attributes are changed and then written back with setAttributes, which is what
            // applies the new alpha to the window.
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }

    public void startVipPurchase(Activity activity, WenkuBook book, int type) {
        // Dimming comes before the dialog is shown; PayDialogCallback undoes it on reset or on any
        // state change.
        dimWindow(activity, true);

        ServiceRegistry.getInstance().getShelfManager().showPurchaseDialog(
            activity,
            type,
            book,
            new PayDialogCallback(this, activity),
            true
        );
    }
}
