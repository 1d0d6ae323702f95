/*
 * Handles the PPT editor's top bar. Judged by the actions they send, onPreviewChanged exports with
 * mode "1", onFullscreenChanged runs undo and onSave runs redo, and all three do nothing during an
 * export. onBack and onFinish record statistics and send event 276. If an export is running,
 * onBack records it as a user exit and finishes; otherwise it lets the activity check for content
 * changes. onFinish starts an export with mode "3" after a two-second throttle and a network
 * check.
 */
package com.baidu.datalib.syvirio;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTEditExportSM;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.datalib.syvirio.listener.OnTopBarClickListener;

import component.toolkit.utils.toast.WenkuToast;

public class TopBarClickListener implements OnTopBarClickListener {

    public final WKPPTEditActivity activity;

    public TopBarClickListener(WKPPTEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPreviewChanged(boolean isPreview) {
        // Only a switch into preview exports; a false value is ignored.
        if (isPreview && !WKPPTEditActivity.readExporting(this.activity)) {
            WKPPTEditActivity.invokeExportData(this.activity, "1");
        }
    }

    @Override
    public void onFullscreenChanged(boolean fullscreen) {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            // Sends undo whatever the fullscreen value is.
            WKPPTEditActivity.invokeClickAction(this.activity, "undo");
        }
    }

    @Override
    public void onSave() {
        if (!WKPPTEditActivity.readExporting(this.activity)) {
            WKPPTEditActivity.invokeClickAction(this.activity, "redo");
        }
    }

    @Override
    public void onBack() {
        if (!ClickUtils3.isQuickDoubleTap()) {
            BdStatisticsService.getInstance().sendEvent("8410", "act_id", "8410", "docId", WKPPTEditActivity.getDocId3(this.activity));
            EventDispatcher.getInstance().sendEvent(new Event(276, null));
            // Checked after the statistics and the event, so both are sent on either path.
            if (WKPPTEditActivity.readExporting(this.activity)) {
                WKPPTEditExportSM.getInstance().recordError(WKPPTEditExportSM.getInstance().getCurrentStep(), "用户行为", "用户手动退出");
                WKPPTEditActivity.finishFromJs(this.activity);
                return;
            }
            // With no export running, whatever follows is left to the activity's content-change
            // check.
            WKPPTEditActivity.invokeHasContentChange(this.activity);
        }
    }

    @Override
    public void onFinish() {
        // Not protected by the double-tap guard or the exporting flag; the time throttle below is
        // its only guard.
        BdStatisticsService.getInstance().sendEvent("10223", "act_id", "10223", "docId", WKPPTEditActivity.getDocId3(this.activity), "tplId", WKPPTEditActivity.getTplId(this.activity));
        WKPPTEditExportSM.getInstance().recordStep(WKPPTEditExportSM.StepType.STEP_EXPORT_BTN_CLICK);
        EventDispatcher.getInstance().sendEvent(new Event(276, null));
        // Allow at most one save every two seconds
        if (System.currentTimeMillis() - WKPPTEditActivity.getLastOpenTime() < 2000) {
            WenkuToast.show("保存过于频繁，请稍后重试");
            return;
        }
        // The time is stored before the network check. A tap at t=0 with no network still starts
        // the window, so a retry at t=1500 ms gets the too-frequent toast.
        WKPPTEditActivity.setLastOpenTime(System.currentTimeMillis());
        if (!NetworkUtils2.isNetworkAvailable(this.activity)) {
            WenkuToast.show(R.string.network_unable);
            return;
        }
        // Mode "3" is separate from preview's "1" and the message dialog's "2".
        WKPPTEditActivity.invokeExportData(this.activity, "3");
    }
}
