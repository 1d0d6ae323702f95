/*
 * Runs downloadAfxVideo on the owner view, so that download can be posted to a handler or executor
 * as a task.
 */
package com.baidu.chengpian.aigc.widget;

public class ResetRunnable implements Runnable {
    private final WKAigcFloatingView owner;
    public ResetRunnable(WKAigcFloatingView owner) { this.owner = owner; }

    @Override // java.lang.Runnable
    public void run() {
        WKAigcFloatingView.downloadAfxVideo(this.owner);
    }
}
