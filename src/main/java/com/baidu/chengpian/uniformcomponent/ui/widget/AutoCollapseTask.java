/*
 * Runnable that calls the menu view's collapse with animate true and force false, then notifies
 * the guide-dismiss listener if one is set.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

public class AutoCollapseTask implements Runnable {

    private final WKAigcFloatingMenuView menuView;

    public AutoCollapseTask(WKAigcFloatingMenuView menuView) {
        this.menuView = menuView;
    }

    @Override
    public void run() {
        menuView.collapse(true, false);
        if (menuView.guideDismissListener != null) {
            menuView.guideDismissListener.onGuideDismiss();
        }
    }
}
