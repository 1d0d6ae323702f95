/*
 * Reports each paste into the link input field as a link_import_paste statistics event tagged with
 * AiImportManager's current linkFlag; copy and cut are ignored.
 */
package com.baidu.chengpian.importmodule.ai.link.view;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.ui.widget.Listen2PasteEditText;

import app.aiimport.AiImportManager;

public class PasteListener implements Listen2PasteEditText.PasteListener {

    private final LinkImportActivity activity;

    public PasteListener(LinkImportActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onPaste(Object obj) {
        // Only the event is sent here; the pasted text reaches the activity through the EditText's
        // InputTextWatcher.
        BdStatisticsService.getInstance().sendEvent("link_import_paste",
                "act_id", 5433,
                "type", AiImportManager.getInstance().linkFlag
        );
    }

    @Override
    public void onCopy(Object obj) {

    }

    @Override
    public void onCut(Object obj) {

    }
}
