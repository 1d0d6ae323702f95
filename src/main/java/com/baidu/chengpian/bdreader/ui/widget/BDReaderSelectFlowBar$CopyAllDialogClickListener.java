/*
 * Handles the three buttons of the dialog shown after a copy-all. Each handler sends the action
 * back into the flow bar or to a shared manager, and the class keeps only the flow bar reference.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;

import app.share5.ShareManager;
import action.ReaderActionManager;

import com.baidu.chengpian.bdreader.ui.dialog.CopyAllSucceedDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;

public class BDReaderSelectFlowBar$CopyAllDialogClickListener implements CopyAllSucceedDialog.OnCopyAllSucceedDialogClickListener {
    public final BDReaderSelectFlowBar flowBar;

    public BDReaderSelectFlowBar$CopyAllDialogClickListener(BDReaderSelectFlowBar flowBar) {
        this.flowBar = flowBar;
    }

    @Override
    public void onEditClick() {
        BdStatisticsService.getInstance().logEvent("7818", "act_id", "7818");
        this.flowBar.onEditDocClick();
    }

    @Override
    public void onSendClick() {
        // Sharing needs an Activity, so when the bar's context is not an Activity, Send does
        // nothing.
        if (this.flowBar.getContext() != null && (this.flowBar.getContext() instanceof Activity)) {
            Activity activity = (Activity) this.flowBar.getContext();
            ShareManager.getInstance().shareToWeChat(activity);
        }
    }

    @Override
    public void onDownloadClick() {
        // The copy-all flag is set before the download starts, so it is already in place when
        // startDownload runs.
        ReaderActionManager.getInstance().setFromCopyAll(true);
        ReaderActionManager.getInstance().startDownload(this.flowBar.getContext(), BDReaderSelectFlowBar.hasAigcEntry(this.flowBar));
    }
}
