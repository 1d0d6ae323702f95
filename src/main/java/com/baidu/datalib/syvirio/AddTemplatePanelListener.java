/*
 * Forwards the add-template panel's two outcomes to the edit activity: picking a template creates
 * a slide from it, and closing the panel creates a plain slide. Both paths are skipped while the
 * activity reports an export in progress.
 */
package com.baidu.datalib.syvirio;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.syvirio.listener.OnAddTemplatePanelClickListener;

/**
 * AddTemplatePanelClickListener implementation.
 */
public class AddTemplatePanelListener implements OnAddTemplatePanelClickListener {

    private final WKPPTEditActivity activity;

    public AddTemplatePanelListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTemplateSelected(String templateId) {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        // Each path records its own action code before creating the slide: 10200 for a template
        // pick and 10199 on close.
        BdStatisticsService.getInstance().trackAction("10200");
        WKPPTEditActivity.invokeCreateSlideByTemplate(activity, templateId);
    }

    @Override
    public void onClose() {
        if (WKPPTEditActivity.readExporting(activity)) {
            return;
        }
        BdStatisticsService.getInstance().trackAction("10199");
        WKPPTEditActivity.invokeCreateSlide(activity);
    }

}
