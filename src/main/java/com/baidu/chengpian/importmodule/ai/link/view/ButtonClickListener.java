/*
 * Handles taps on the link import dialog's buttons. Cancel logs an event and closes the dialog.
 * Import checks the typed text: a rejected link shows an error hint in the emptied field and sets
 * the dialog's pendingHint flag; an accepted link is stored under "clipboard_link", passed to the
 * dialog's callback, logged with AiImportManager's linkFlag, and the dialog closes.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;

import app.aiimport.AiImportManager;

import stats2.ProtocolManager;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

public class ButtonClickListener implements View.OnClickListener {
    public final LinkImportDialog dialog;

    public ButtonClickListener(LinkImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_cancel) {
            BdStatisticsService.getInstance().logEvent("link_import_cancel", "act_id", 5434);
            dialog.dismiss();
        } else if (viewId == R.id.tv_import) {
            String link = dialog.getLinkEditText().getText().toString();
            // matches() needs the whole text to be a URL, so "see a.com" is rejected just like an
            // empty field.
            if (TextUtils.isEmpty(link) || !Patterns.WEB_URL.matcher(link).matches()) {
                TaskExecutor2.runOnMainThread(new ErrorHintRunnable(this));
                dialog.getLinkEditText().setText("");
                dialog.setPendingHint(true);
            } else {
                // Saving the link first keeps fillFromClipboard from prefilling this same link the
                // next time the dialog opens.
                PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext()).saveString("clipboard_link", link);
                if (dialog.getImportListener() != null) {
                    dialog.getImportListener().toLinkImport(link);
                }
                BdStatisticsService.getInstance().logEvent("link_import_confirm", "act_id", 5435,
                        "type", AiImportManager.getInstance().linkFlag);
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
