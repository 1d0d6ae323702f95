/*
 * Runnable posted by showAdsClickTip. It passes the command's adsClickData to payBridge.abortLogin
 * with the captured activity, but only when that data is non-empty; otherwise the run has no
 * effect.
 */
package app.renbetor;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * UI任务：展示广告点击提示
 */
class ShowAdsTipTask implements Runnable {
    private final H5PayController owner;
    private final H5RequestCommand command;
    private final Activity activity;

    ShowAdsTipTask(H5PayController owner, H5RequestCommand command, Activity activity) {
        this.owner = owner;
        this.command = command;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(command.adsClickData)) {
            owner.payBridge.abortLogin(activity, command.adsClickData);
        }
    }
}
