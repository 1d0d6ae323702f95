/*
 * Keeps the push toggle in step with the system notification permission. Turning it on logs the
 * action and opens the system settings, whose result is read back by refreshPushSwitch. Turning it
 * off keeps the toggle on and asks for confirmation in a dialog that is created once and then
 * reused through SettingActivity's static accessors.
 */
package com.baidu.chengpian.usercenter.setting.view.activity;

import android.widget.CompoundButton;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

import app.push.NotificationUtils;

public class PushSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingActivity activity;

    public PushSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // pushEnabled holds the permission last read in refreshPushSwitch, so changes that match
        // it return here without opening settings or the dialog. Examples are the setChecked there
        // and the setChecked(true) below, which runs while pushEnabled is true.
        if (SettingActivity.isPushEnabled(activity) == isChecked) {
            return;
        }
        if (isChecked) {
            BdStatisticsService.getInstance().logEvent("goto_setting_push", "act_id", 5818, "type", 2);
            NotificationUtils.openNotificationSettings(activity.getThis());

        } else {
            // keep the switch on until the user confirms in the dialog
            buttonView.setChecked(true);
            if (SettingActivity.getPushDialog(activity) == null) {
                SettingActivity.setPushDialog(activity, new MessageDialog(activity));
                SettingActivity.getPushDialog(activity).setTitle("关闭通知");
                SettingActivity.getPushDialog(activity).setMessageText("关闭后无法收到消息推送", "关闭", "取消");
                SettingActivity.getPushDialog(activity).setListener(new PushSwitchDialogCallback(this, buttonView));
            }

            // A dialog already on screen is dismissed first, so it is shown afresh.
            if (SettingActivity.getPushDialog(activity).isShowing()) {
                SettingActivity.getPushDialog(activity).dismiss();
            }
            SettingActivity.getPushDialog(activity).show();
        }
    }
}
