/*
 * Handles only the logout dialog's positive button: confirming goes through
 * SettingActivity.finishActivity, which logs out, clears account bindings and closes the screen.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import com.baidu.chengpian.base.view.widget.MessageDialog;

public class LogoutConfirmCallback implements MessageDialog.MessageDialogCallBack {
    public final SettingActivity activity;

    public LogoutConfirmCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositiveClick() {
        SettingActivity.finishActivity(activity);
    }
}
