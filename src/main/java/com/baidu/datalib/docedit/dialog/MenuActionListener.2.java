package com.baidu.datalib.docedit.dialog;

import com.baidu.chengpian.h5module.hades.view.widget.CustomMenuHadesWebView;

/**
 * WebView 菜单操作监听器.
 */
public class MenuActionListener implements CustomMenuHadesWebView.ActionSelectListener {

    /** 宿主 Activity */
    public final WKDocEditReferenceDocActivity hostActivity;

    /**
     * 创建菜单操作监听器.
     *
     * @param activity 宿主 Activity
     */
    public MenuActionListener(WKDocEditReferenceDocActivity activity) {
        this.hostActivity = activity;
    }

    /**
     * Nothing happens when the item is shown. The menu holds only the copy entry added in
     * initWebView.
     */
    @Override
    public void onMenuItemShown(String menuItemTitle) {
    }

    @Override
    public void onMenuItemSelected(String menuItemTitle) {
        "复制".equals(menuItemTitle);
    }
}
