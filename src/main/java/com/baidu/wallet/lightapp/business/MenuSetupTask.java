/*
 * Builds a customized menu from the given JSON items and wires the right zone's click to a
 * MenuClickListener, which shows that menu on tap.
 */
package com.baidu.wallet.lightapp.business;

import org.json.JSONArray;

/**
 * 设置自定义菜单的task
 *
 */
public class MenuSetupTask implements Runnable {

    public final JSONArray menuItems;

    public final LightappBrowseActivity browseActivity;

    public MenuSetupTask(LightappBrowseActivity activity, JSONArray menuItems2) {
        this.browseActivity = activity;
        this.menuItems = menuItems2;
    }

    @Override
    public void run() {

        // Without a right zone view, neither the menu nor the click listener is created.
        if (browseActivity.mActionBar.getRightZoneView() == null) {
            return;
        }

        browseActivity.mCustomizedMenu=browseActivity.new CustomizedMenu(this.browseActivity.getActivity(), menuItems);

        // 设置右上角点击事件
        browseActivity.mActionBar.setRightImgZone2OnClickListener(new
         MenuClickListener(this));

    }


}
