/*
 * Toast task posted by startChannelPay on a rapid tap. Unlike its sibling toast tasks it keeps
 * only the activity, and it shows 操作过快 briefly.
 */
package app.renbetor;

import android.app.Activity;

import component.toolkit.utils.toast.WenkuToast;

/**
 * UI任务：提示操作过快
 */
class CheckInTooFastToast implements Runnable {
    private final Activity activity;

    CheckInTooFastToast(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WenkuToast.showShort(activity, "操作过快");
    }
}
