/*
 * Runnable posted by RefreshPageListener that reloads the activity's web container. It reaches the
 * activity through the listener's package-visible field and does nothing when the container is
 * null.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

public class ReloadWebViewRunnable implements Runnable {
    private final RefreshPageListener refreshPageListener;

    public ReloadWebViewRunnable(RefreshPageListener refreshPageListener) {
        this.refreshPageListener = refreshPageListener;
    }

    @Override
    public void run() {
        if (refreshPageListener.activity.getAgentWeb() != null)
            refreshPageListener.activity.getAgentWeb().reload();
    }
}
