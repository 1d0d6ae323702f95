package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;

/**
 * Sends a stat event for text selection menu actions. Cancel is ignored.
 */
public class MenuActionListener implements CustomMenuHadesWebView.ActionSelectListener {
    private WKDocEditAiCreationActivity activity;

    public MenuActionListener(WKDocEditAiCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionSelect(String obj) {
        // Only an exact match on the copy label "复制" sends event 8052. Other actions send nothing.
        if ("复制".equals(obj)) {
            BdStatisticsService.getInstance().sendEvent("8052", "act_id", "8052");
        }
    }

    @Override
    public void onActionCancel(String obj) {

    }
}
