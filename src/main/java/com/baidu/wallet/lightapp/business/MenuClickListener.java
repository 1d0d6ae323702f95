/*
 * Opens a menu when the right action bar zone is tapped. It prefers the customized menu built by
 * MenuSetupTask over the general menu, and does nothing if the activity holds neither.
 */
package com.baidu.wallet.lightapp.business;

import android.view.View;

/**
 * 点击事件的listener
 *
 */
public class MenuClickListener implements View.OnClickListener {

    public final MenuSetupTask setupTask;

    public MenuClickListener(MenuSetupTask task) {
        this.setupTask = task;
    }

    @Override
    public void onClick(View v) {

        // 如果包含有自定义菜单，则显示自定义的菜单
        if (this.setupTask.browseActivity.mCustomizedMenu != null) {
            this.setupTask.browseActivity.mCustomizedMenu.show();
        }
        // 如果没有自定义菜单，则显示通用菜单
        else if (this.setupTask.browseActivity.mMenu != null) {
            this.setupTask.browseActivity.mMenu.show();
        }

    }
}
