/*
 * Button handler for the exit tip dialog, which is shown only when the page can save edits. Both
 * choices clear isFinishAllowed first. Quit logs event 8417 with type 0 and closes the activity,
 * while save asks the page to export with the value "2" and logs type 1.
 */
package com.baidu.datalib.mindmap.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.docedit.widget.DocEditTipDialog;

public class TipDialogClickListener implements DocEditTipDialog.OnBtnClickListener {
    private final WkMindMapActivity activity;

    public TipDialogClickListener(WkMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuit() {
        BdStatisticsService.getInstance().sendEvent("8417", "act_id",
                "8417", "type", 0, "from", activity.from);
        activity.isFinishAllowed = false;
        activity.finish();
    }

    @Override
    public void onSave() {
        activity.isFinishAllowed = false;
        activity.exportData("2");
        BdStatisticsService.getInstance().sendEvent("8417", "act_id",
                "8417", "type", 1, "from", activity.from);
    }
}
