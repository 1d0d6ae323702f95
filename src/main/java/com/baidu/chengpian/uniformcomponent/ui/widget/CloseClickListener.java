/*
 * Handles a close tap for one of two owners: built with a guide view it hides that view, and built
 * with an award dialog it logs a close action, then dismisses the dialog. Each constructor sets
 * one owner and leaves the other null, and onClick picks its branch by which one is set.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.view.View;

import com.baidu.chengpian.base.config.WKConfig;
import stats2.ProtocolManager;

public class CloseClickListener implements View.OnClickListener {
    private final ReaderDiversionUserGuideView guideView;

    public final VipTaskGetAwardDialog dialog;

    public CloseClickListener(ReaderDiversionUserGuideView guideView) {
        this.guideView = guideView;
        this.dialog = null;
    }

    public CloseClickListener(VipTaskGetAwardDialog d) {
        this.dialog = d;
        this.guideView = null;
    }

    @Override
    public void onClick(View v) {
        // The dialog branch wins, so the guide view is only touched when no dialog was given.
        if (dialog != null) {
            onAwardDialogClose();
            return;
        }
        guideView.setVisibility(View.GONE);
    }

    private void onAwardDialogClose() {
        // Logging is skipped when the award entity or its log params are absent, but the dialog is
        // still dismissed below.
        if (VipTaskGetAwardDialog.getAwardEntity(dialog) != null && VipTaskGetAwardDialog.getAwardEntity(dialog).mLogParams != null) {
            String task_id = VipTaskGetAwardDialog.getAwardEntity(dialog).mLogParams.taskId;
            String reward_name = VipTaskGetAwardDialog.getAwardEntity(dialog).mLogParams.rewardName;
            ProtocolManager.getInstance().getLogger().addAct("7805", "act_id", "7805", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "taskId", task_id, "rewardName", reward_name);
        }
        dialog.dismiss();
    }
}
