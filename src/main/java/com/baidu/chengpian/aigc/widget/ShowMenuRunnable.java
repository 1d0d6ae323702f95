/*
 * Wraps the owner's showFloatingMenuView in a Runnable so the menu can be shown later from a
 * posted task.
 */
package com.baidu.chengpian.aigc.widget;

public class ShowMenuRunnable implements Runnable {
    private final WKAigcFloatingView owner;
    public ShowMenuRunnable(WKAigcFloatingView owner) {
        super();
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.showFloatingMenuView();
    }
}
