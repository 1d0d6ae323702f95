/*
 * Runnable posted by H5PayController.showAdsClick. When the command's adsClickData is non-empty,
 * it calls showAdsClickDialog with the captured activity and that data; otherwise running it has
 * no effect.
 */
package app.renbetor;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;

/**
 * 广告点击任务：展示广告点击弹窗
 */
class LaunchAdsTask implements Runnable {
    private final H5PayController owner;
    private final H5RequestCommand command;
    private final Activity activity;

    LaunchAdsTask(H5PayController owner, H5RequestCommand command, Activity activity) {
        this.owner = owner;
        this.command = command;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(command.adsClickData)) {
            owner.showAdsClickDialog(activity, command.adsClickData);
        }
    }
}
