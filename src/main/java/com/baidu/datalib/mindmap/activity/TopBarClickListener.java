/*
 * Routes taps on the mind-map top bar to the activity; a new instance is registered with
 * TopBarEventCenter on each resume and removed when the activity finishes. Every handler first
 * ignores taps made outside the editor and quick double taps. Most handlers then send an action
 * name to the page through reportAction and check the top bar's click-enabled flag. The finish
 * handler adds network and save-rate checks, then either closes the page or requests storage
 * permission, and a grant of that permission triggers the export.
 */
package com.baidu.datalib.mindmap.activity;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.datalib.docedit.dialog.WKDocEditHistoryActivity;
import com.baidu.datalib.docedit.listener.OnTopBarClickListener;

import component.toolkit.utils.toast.WenkuToast;

import app.permission.PermissionRequest2;

public class TopBarClickListener implements OnTopBarClickListener {
    /**
     * Package-visible so PermissionResultCallback can reach the activity after the permission is
     * granted.
     */
    final WkMindMapActivity activity;

    public TopBarClickListener(WkMindMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTopBarVisibilityChanged(boolean isUndo) {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (isUndo) {
            WkMindMapActivity.accessReportAction(activity, "undo");
            BdStatisticsService.getInstance().sendEvent("8415", "act_id",
                    "8415", "from", activity.from);
        } else {
            return;
        }
    }

    @Override
    public void onTopBarRefresh() {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (activity.topBar != null && !activity.topBar.isCanClick()) {
            return;
        }
        activity.handleDoneFromWordEditor();
    }

    @Override
    public void onTopBarFullscreenChanged(boolean isRedo) {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (isRedo) {
            WkMindMapActivity.accessReportAction(activity, "redo");
            BdStatisticsService.getInstance().sendEvent("8416", "act_id",
                    "8416", "from", activity.from);
        } else {
            return;
        }
    }

    @Override
    public void onTopBarTitleClick() {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        WkMindMapActivity.accessReportAction(activity, "newEditor");
        if (activity.topBar != null && !activity.topBar.isCanClick()) {
            return;
        }
        WkMindMapActivity.accessCheckDocHasContent(activity, false);
    }

    @Override
    public void onTopBarMore() {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        WkMindMapActivity.accessReportAction(activity, "list");
        if (activity.topBar != null && !activity.topBar.isCanClick()) {
            return;
        }
        WKDocEditHistoryActivity.start(activity, "mindMap", "");
    }

    @Override
    public void onBack() {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        activity.handleBack();
    }

    @Override
    public void onFinish() {
        if (activity.docEditHelper.isOutsideDocEditor(activity) || ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            WenkuToast.show(R.string.network_unable);
            return;
        }
        //校验保存频率
        if (!activity.topBar.isFinishBtnEnable()) {
            WenkuToast.show("保存操作频繁，请稍后再试");
            return;
        }
        WkMindMapActivity.accessReportAction(activity, "export");
        if (activity.topBar != null && !activity.topBar.isCanClick()) {
            return;
        }
        if (activity.topBar != null) {
            activity.topBar.executeFinishBtnFrequencyControl();
        }
        // When the page cannot save and sourceFrom is editorTopBarNew, the activity simply closes;
        // otherwise the export waits for READ_EXTERNAL_STORAGE to be granted.
        if (activity.shouldFinishDirectly()) {
            activity.finish();
        } else {
            PermissionRequest2.create().withRequestCode(WkMindMapActivity.PERMISSION_REQUEST_CODE)
                    .setRationaleEnabled(true)
                    .withPermissions("android.permission.READ_EXTERNAL_STORAGE")
                    .withListener(new PermissionResultCallback(this))
                    .startWithActivity(activity, "android.permission.READ_EXTERNAL_STORAGE");
        }
    }
}
