/*
 * Listens to text-selection menu events from a custom WebView and sends a statistics event when
 * the selected item's title is "复制". Which constructor was used decides the path. The first
 * constructor stores the activity, so selections go through onActionSelect. The second stores only
 * hostActivity and leaves the activity field null.
 */
package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;

/**
 * Sends a stat event for text selection menu actions. Cancel is ignored.
 * WebView 菜单操作监听器.
 */
public class MenuActionListener implements CustomMenuHadesWebView.ActionSelectListener {
    private WKDocEditAiCreationActivity activity;

    /** 宿主 Activity */
    public final WKDocEditReferenceDocActivity hostActivity;

    public MenuActionListener(WKDocEditAiCreationActivity activity) {
        this.activity = activity;
        this.hostActivity = null;
    }

    /**
     * 创建菜单操作监听器.
     *
     * @param activity 宿主 Activity
     */
    public MenuActionListener(WKDocEditReferenceDocActivity activity) {
        this.hostActivity = activity;
    }

    public void onActionSelect(String obj) {
        // Calling equals on the constant means a null title is not thrown on, it just fails to
        // match. Only this exact title sends event 8052.
        if ("复制".equals(obj)) {
            BdStatisticsService.getInstance().sendEvent("8052", "act_id", "8052");
        }
    }

    public void onActionCancel(String obj) {

    }

    @Override
    public void onMenuItemShown(String menuItemTitle) {
    }

    @Override
    public void onMenuItemSelected(String menuItemTitle) {
        // A non-null activity means the first constructor built this listener. Only then is the
        // title passed to onActionSelect for reporting.
        if (activity != null) {
            onActionSelect(menuItemTitle);
            return;
        }
        "复制".equals(menuItemTitle);
    }
}
