/*
 * A Runnable that passes visible to the footer menu's state update and marks the more menu as
 * showing.
 */
package com.baidu.chengpian.bdreader.menu;

public class ToggleMenuStateTask implements Runnable {
    public final BDReaderMenu menu;
    public final boolean visible;

    public ToggleMenuStateTask(BDReaderMenu menu, boolean visible) {
        this.menu = menu;
        this.visible = visible;
    }

    @Override
    public void run() {
        menu.footerMenu.updateMenuState(visible);
        // The more menu is set showing with true whatever the visible flag holds.
        menu.moreMenu.setMenuShowing(true);
    }
}
