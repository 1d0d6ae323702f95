/*
 * Opens account management after a login started from the settings screen, rechecking login inside
 * run since state can change between posting and running.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

public class LoginSuccessRunnable implements Runnable {
    public final SettingActivity activity;

    public LoginSuccessRunnable(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.accountHelper.isLoggedIn()) {
            activity.accountHelper.openAccountManage(activity);
        }
    }
}
