/*
 * Handles the new-user notice dialog for the scan activity. Dismissing and confirming both clear
 * the "new_scan_first_use" preference, which reads as true when unset. Dismissing also marks the
 * notice as not showing and posts a task to the main thread that resumes scanning. Confirming
 * instead opens the help screen and sends a click event, without resuming the scan here.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.content.Intent;

import app.thread.ThreadHelper;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.help.listener.NoticeBootDialogShowListener;
import com.baidu.chengpian.newscanmodule.help.view.NewScanHelpActivity;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class NewUserDialogListener implements NoticeBootDialogShowListener {
    /**
     * Package-visible so that NewUserDialogDismissTask can reach the activity.
     */
    final NewScanActivity activity;

    public NewUserDialogListener(NewScanActivity newScanActivity) {
        this.activity = newScanActivity;
    }

    @Override // com.baidu.chengpian.newscanmodule.help.listener.NoticeBootDialogShowListener
    public void onDismiss() {
        // The flag is written only while it still reads true, so later dismissals skip the write.
        if (PrefsStore.getInstance(ProtocolManager.getInstance().getContextProvider().getContext()).getBoolean("new_scan_first_use", true)) {
            PrefsStore.getInstance(ProtocolManager.getInstance().getContextProvider().getContext()).putBoolean("new_scan_first_use", false);
        }
        // Cleared before the resume task is posted, so the flag is already false when that task
        // runs.
        NewScanActivity.setNoticeDialogShowing(this.activity, false);
        ThreadHelper.postToMainThread(new NewUserDialogDismissTask(this));
    }

    @Override // com.baidu.chengpian.newscanmodule.help.listener.NoticeBootDialogShowListener
    public void onConfirm() {
        if (PrefsStore.getInstance(ProtocolManager.getInstance().getContextProvider().getContext()).getBoolean("new_scan_first_use", true)) {
            PrefsStore.getInstance(ProtocolManager.getInstance().getContextProvider().getContext()).putBoolean("new_scan_first_use", false);
        }
        this.activity.startActivity(new Intent(this.activity, NewScanHelpActivity.class));
        BdStatisticsService.getInstance().sendEvent("new_scan_new_user_dialog_goto_help", "act_id", 5549);
    }
}
