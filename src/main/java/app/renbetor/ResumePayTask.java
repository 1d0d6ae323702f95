/*
 * Runnable posted by payAfterLogin once the user is logged in. It hands the whole command to
 * startCommandPay, which forwards it unchanged to the reader manager's handleH5Command.
 */
package app.renbetor;

import android.app.Activity;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 任务：发起命令支付
 */
class ResumePayTask implements Runnable {
    private final H5PayController owner;
    private final Activity activity;
    private final H5RequestCommand command;

    ResumePayTask(H5PayController owner, Activity activity, H5RequestCommand command) {
        this.owner = owner;
        this.activity = activity;
        this.command = command;
    }

    @Override
    public void run() {
        owner.startCommandPay(activity, command);
    }
}
