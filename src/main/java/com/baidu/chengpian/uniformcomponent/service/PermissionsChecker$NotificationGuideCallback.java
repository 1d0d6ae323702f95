/*
 * Button handler for the notification-guide dialog shown by showNotificationGuide. Either button
 * turns the guide off in the host provider and clears the checker's shown flag. Each button logs
 * its own action id, and only the positive button then opens the system settings page for the
 * activity.
 */
package com.baidu.chengpian.uniformcomponent.service;

import android.app.Activity;

import com.baidu.chengpian.base.view.widget.CommonMessageDialog;

import stats2.ProtocolManager;

/**
 * 通知引导弹窗监听
 */
public class PermissionsChecker$NotificationGuideCallback implements CommonMessageDialog.MsgDialogAllCallBack {
    private final PermissionsChecker checker;
    private final Activity activity;

    public PermissionsChecker$NotificationGuideCallback(PermissionsChecker checker, Activity activity) {
        this.checker = checker;
        this.activity = activity;
    }

    /**
     * 拒绝时，回调监听
     */
    @Override
    public void onNegativeClick() {
        ProtocolManager.getInstance().getHostProvider().setNotificationGuideEnabled(false);
        // Clearing the flag here, and again in the dismiss listener, lets showNotificationGuide
        // pass its already-shown check the next time it is called.
        PermissionsChecker.setNotificationGuideShown(checker, false);
        if (activity != null) {
            ProtocolManager.getInstance().getLogger().addAct("10013", "act_id",
                    "10013");
        }
    }

    /**
     * 确认时，进入系统设置页
     */
    @Override
    public void onPositiveClick() {
        //点击确定，进入系统设置页
        ProtocolManager.getInstance().getHostProvider().setNotificationGuideEnabled(false);
        PermissionsChecker.setNotificationGuideShown(checker, false);
        // The action log and the settings launch need an activity, but the guide is disabled
        // whether or not one is given.
        if (activity != null) {
            ProtocolManager.getInstance().getLogger().addAct("10012", "act_id",
                    "10012");
            checker.openSettingPage(activity);
        }
    }
}
