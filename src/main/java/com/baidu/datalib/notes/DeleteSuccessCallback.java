/*
 * Runs after the selected notes are deleted. It shows a success toast, leaves edit mode, schedules
 * a list reload when no notes remain, and sends a statistics event.
 */
package com.baidu.datalib.notes;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.detail.WkDataLibFolderDetailActivity;

import app.util5.TaskExecutor2;

import component.toolkit.utils.toast.WenkuToast;

import stats2.Task2;

public class DeleteSuccessCallback implements Task2 {
    public final WKDataLibNotesActivity activity;

    public DeleteSuccessCallback(WKDataLibNotesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        WenkuToast.showLong("删除成功");
        this.activity.exitEditor();
        // The reload is scheduled only when the list is now empty, 1000 ms later; when notes
        // remain, no reload is scheduled here.
        if (this.activity.presenter.getAllNotes().isEmpty()) {
            TaskExecutor2.runDelayed(new DeleteRefreshRunnable(this), 1000L);
        }
        BdStatisticsService.getInstance().sendEvent("7035", "act_id", "7035", "type", WkDataLibFolderDetailActivity.getPageTypeStr(4));
    }
}
