/*
 * Runnable posted by startTradeWithChannel on a rapid tap. That check runs only after the
 * activity, command and login checks pass, and running the task shows the short 操作过快 toast.
 */
package app.renbetor;

import android.app.Activity;

import component.toolkit.utils.toast.WenkuToast;

/**
 * UI任务：提示操作过快
 */
class CheckoutTooFastToast implements Runnable {
    private final H5PayController owner;
    private final Activity activity;

    CheckoutTooFastToast(H5PayController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        WenkuToast.showShort(activity, "操作过快");
    }
}
