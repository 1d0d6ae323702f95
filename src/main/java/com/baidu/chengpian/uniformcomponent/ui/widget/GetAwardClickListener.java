/*
 * Logs the award dialog's bottom-button tap as an action event, with the VIP flag, task id and
 * reward name, when the dialog's award entity has log parameters. It then dismisses the dialog
 * whether or not anything was logged.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import stats2.ProtocolManager;

public class GetAwardClickListener implements View.OnClickListener {

    public final VipTaskGetAwardDialog dialog;

    public GetAwardClickListener(VipTaskGetAwardDialog d) {
        this.dialog = d;
    }

    @Override
    public void onClick(View v) {
        if (VipTaskGetAwardDialog.getAwardEntity(dialog) != null && VipTaskGetAwardDialog.getAwardEntity(dialog).mLogParams != null) {
            String task_id = VipTaskGetAwardDialog.getAwardEntity(dialog).mLogParams.taskId;
            String reward_name = VipTaskGetAwardDialog.getAwardEntity(dialog).mLogParams.rewardName;
            // isVip is sent as the integer 1 or 0 from the current config rather than as a
            // boolean.
            ProtocolManager.getInstance().getLogger().addAct("7804", "act_id", "7804", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "taskId", task_id, "rewardName", reward_name);
        }
        dialog.dismiss();
    }

}
