/*
 * Runnable that closes the voucher dialog after its background image fails to load.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public class DismissTask implements Runnable {

    public final BgLoadCallback callback;

    public DismissTask(BgLoadCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        // When the dialog was built with the Context constructor, activity is null, so this check
        // fails and the dialog stays open.
        if (callback.dialog.activity != null && !callback.dialog.activity.isFinishing()) {
            callback.dialog.dismiss();
        }
    }
}
