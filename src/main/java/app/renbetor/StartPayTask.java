/*
 * Runnable posted by startAuthPay for logged-in users. It calls startVipPay, so it behaves the
 * same as PayCommandTask, which startPayWithLoginCheck posts.
 */
package app.renbetor;

import android.app.Activity;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 任务：发起VIP支付
 */
class StartPayTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final H5RequestCommand command;

    StartPayTask(H5PayController owner, Activity activity, H5RequestCommand command) {
        this.owner = owner;
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        owner.startVipPay(activity, command);
    }
}
