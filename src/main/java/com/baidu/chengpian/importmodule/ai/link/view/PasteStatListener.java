/*
 * Paste listener for the dialog's link field. It logs one statistics event per paste, tagged with
 * AiImportManager's current linkFlag; the copy and cut callbacks do nothing.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.Listen2PasteEditText;

import app.aiimport.AiImportManager;

public class PasteStatListener implements Listen2PasteEditText.PasteListener {
    public final LinkImportDialog dialog;

    public PasteStatListener(LinkImportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPaste(Object object) {
        // linkFlag is read at paste time, so the event carries whatever value the flag holds at
        // that moment.
        BdStatisticsService.getInstance().logEvent("link_import_paste", "act_id", 5433,
                "type", AiImportManager.getInstance().linkFlag);
    }

    @Override
    public void onCopy(Object object) {

    }

    @Override
    public void onCut(Object object) {

    }
}
