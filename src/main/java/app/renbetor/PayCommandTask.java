/*
 * Runnable posted by startPayWithLoginCheck once the user is logged in. Running it calls
 * startVipPay, which records the pay channel and opens the VIP pay page.
 */
package app.renbetor;

import android.app.Activity;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 任务：发起VIP支付
 */
class PayCommandTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final H5RequestCommand command;

    PayCommandTask(H5PayController owner, Activity activity, H5RequestCommand command) {
        this.owner = owner;
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        owner.startVipPay(activity, command);
    }
}
