/*
 * Share menu dismiss listener that clears the global new-user flag and then asks the
 * StatusCallback, if any, to reset.
 */
package app.bridge2;

import android.widget.PopupWindow;

import com.baidu.chengpian.base.config.WKConfig;

import app.callback2.StatusCallback;

class ShareMenuDismissHandler implements PopupWindow.OnDismissListener {
    private final WenkuServiceImpl owner;
    private final StatusCallback statusCallback;

    ShareMenuDismissHandler(WenkuServiceImpl owner, StatusCallback statusCallback) {
        this.owner = owner;
        this.statusCallback = statusCallback;
    }

    @Override
    public void onDismiss() {
        // The new-user flag is cleared on every dismissal, even when no callback is set.
        WKConfig.getInstance();
        WKConfig.newUserFlag = false;
        StatusCallback cb = statusCallback;
        if (cb != null) cb.onReset();
    }
}
