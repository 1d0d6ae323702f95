/*
 * Passes the value that TextResultCallback looked up to the owner's playAfxFile;
 * TextResultCallback creates this task and submits it to TaskExecutor2.
 */
package com.baidu.chengpian.aigc.widget;

public class ApplyResultRunnable implements Runnable {
    final String resolved;
    private final TextResultCallback outer;
    public ApplyResultRunnable(TextResultCallback outer, String resolved) {
        super();
        this.outer = outer;
        this.resolved = resolved;
    }

    @Override // java.lang.Runnable
    public void run() {
        WKAigcFloatingView.playAfxFile(this.outer.owner, this.resolved);
    }

}
