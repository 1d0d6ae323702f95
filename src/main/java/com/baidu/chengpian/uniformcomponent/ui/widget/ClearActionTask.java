/*
 * Runnable that blanks the action string on the menu view's doc params, and does nothing while
 * those params are null.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public class ClearActionTask implements Runnable {

    private final WKAigcFloatingMenuView menuView;

    public ClearActionTask(WKAigcFloatingMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void run() {
        if (menuView.docParams != null) {
            menuView.docParams.action = "";
        }
    }
}
