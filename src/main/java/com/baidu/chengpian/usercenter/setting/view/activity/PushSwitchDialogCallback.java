/*
 * Handles the two buttons of the dialog that PushSwitchListener shows when the push switch is
 * turned off. One sets the switch back on; the other sets it off, opens the system notification
 * settings and dismisses the dialog. Both log the choice as type 0 or 1.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import android.widget.CompoundButton;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.push.NotificationUtils;

public class PushSwitchDialogCallback implements MessageDialog.MsgDialogAllCallBack {
    public final PushSwitchListener listener;
    public final CompoundButton button;

    public PushSwitchDialogCallback(PushSwitchListener listener, CompoundButton button) {
        this.listener = listener;
        this.button = button;
    }

    @Override
    public void onPositiveClick() {
        // setChecked re-enters PushSwitchListener; while pushEnabled is still true, a true value
        // matches it and the listener returns early.
        button.setChecked(true);
        BdStatisticsService.getInstance().logEvent("goto_setting_push", "act_id", 5818, "type", 0);
    }

    @Override
    public void onNegativeClick() {
        button.setChecked(false);
        BdStatisticsService.getInstance().logEvent("goto_setting_push", "act_id", 5818, "type", 1);
        NotificationUtils.openNotificationSettings(listener.activity.getThis());
        if (SettingActivity.getPushDialog(listener.activity) != null) {
            SettingActivity.getPushDialog(listener.activity).dismiss();
        }
    }
}
