/*
 * Reacts to the three buttons of the copy-all success dialog, each routed back through the owning
 * view. Edit enters the view's jumpToEdit flow. Send starts a share from the hosting Activity.
 * Download first flags the copy-all origin on ReaderActionManager and then starts a download with
 * the pay source of the view's last clicked slot.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.app.Activity;

import app.share5.ShareManager;

import com.baidu.chengpian.bdreader.ui.dialog.CopyAllSucceedDialog;

import action.ReaderActionManager;

public class ReaderRecommendFeaturesView$CopyAllDialogClickListener implements CopyAllSucceedDialog.OnCopyAllSucceedDialogClickListener {

    public final ReaderRecommendFeaturesView view;

    public ReaderRecommendFeaturesView$CopyAllDialogClickListener(ReaderRecommendFeaturesView view) {
        this.view = view;
    }

    @Override
    public void onEditClick() {
        ReaderRecommendFeaturesView.onEditClicked(this.view);
    }

    @Override
    public void onSendClick() {
        // The share call needs an Activity, so a view hosted in any other Context does nothing on
        // send.
        if (this.view.getContext() != null && (this.view.getContext() instanceof Activity)) {
            Activity activity = (Activity) this.view.getContext();
            ShareManager.getInstance().shareToWeChat(activity);
        }
    }

    @Override
    public void onDownloadClick() {
        // The flag is set before startDownload so the download flow can already read it when it
        // starts.
        ReaderActionManager.getInstance().setCopyAllDownload(true);
        ReaderActionManager.getInstance().startDownload(this.view.getContext(), ReaderRecommendFeaturesView.getPaySource(this.view));
    }
}
