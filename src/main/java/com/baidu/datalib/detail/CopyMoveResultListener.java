/*
 * Reacts to a finished copy or move from the select-folder menu by showing a toast, logging a
 * statistics event tagged with the page type, closing the menu and refreshing the list. A move
 * also schedules a second, delayed folder refresh through DelayedReloadTask.
 */
package com.baidu.datalib.detail;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.detail.view.selectforlder.DataLibSelectFolderMenu;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.TaskExecutor2;

/**
 * 复制/移动操作结果监听器
 * 处理复制和移动操作完成后的回调逻辑
 */
public class CopyMoveResultListener implements DataLibSelectFolderMenu.OnGetDataSuccessListener {
    public final WkDataLibFolderDetailActivity activity;
    public final boolean isMoveMode;
    public final boolean isMultiple;
    public final boolean isCopy;
    
    /**
     * 构造复制/移动结果监听器
     */
    public CopyMoveResultListener(WkDataLibFolderDetailActivity activity, boolean isMoveMode, boolean isMultiple, boolean isCopy) {
        this.activity = activity;
        this.isMoveMode = isMoveMode;
        this.isMultiple = isMultiple;
        this.isCopy = isCopy;
    }
    
    @Override
    public void onDataSuccess(boolean isMove) {
        // The isMove argument alone chooses the branch; the flags stored at construction are not
        // consulted.
        if (isMove) {
            WenkuToast.show("移动成功");
            // The 500 ms delayed folder-data refresh comes on top of the immediate refresh at the
            // end of this method.
            TaskExecutor2.postDelayed(new DelayedReloadTask(this), 500L);
            // Event id 7557 is sent for a move and 7559 for a copy, each with the page type
            // converted to its string form.
            BdStatisticsService.getInstance().onEvent("7557", "act_id", "7557", "type", WkDataLibFolderDetailActivity.getPageTypeStr(WkDataLibFolderDetailActivity.getPageType(activity)));
        } else {
            WenkuToast.show("复制成功");
            BdStatisticsService.getInstance().onEvent("7559", "act_id", "7559", "type", WkDataLibFolderDetailActivity.getPageTypeStr(WkDataLibFolderDetailActivity.getPageType(activity)));
        }
        
        // 关闭选择文件夹菜单
        activity.showSelectFolderMenu(false, false, false);
        // Runs in both branches right after the menu closes, so the list updates at once even
        // before a move's delayed reload.
        WkDataLibFolderDetailActivity.invokeRefreshDataAndAdapter(activity);
    }
}
