/*
 * A Runnable that pushes one from value to each sub-menu and to the VIP tips view of a reader
 * menu, so they all share the same source. Each field is read when it runs, so every view it
 * touches must already exist.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.base.config.WKConfig;

public class MenuStateSyncTask implements Runnable {
    public final BDReaderMenu menu;
    public final int from;

    public MenuStateSyncTask(BDReaderMenu menu, int from) {
        this.menu = menu;
        this.from = from;
    }

    @Override
    public void run() {
        // Only one of the two header variants gets the value, chosen by the config flag; the other
        // keeps its old value.
        if (WKConfig.getInstance().useHeaderMenu()) {
            this.menu.headerMenu.setFrom(from);
        } else {
            menu.headerMenuSf.setFrom(from);
        }
        this.menu.footerMenu.setFrom(from);
        this.menu.moreMenu.setFrom(from);
        this.menu.settingMenu.setFrom(from);
        this.menu.progressMenu.setFrom(from);
        this.menu.vipExpiredTipsView.setFrom(from);
        this.menu.divertMenu.setFrom(from);
    }
}
