/*
 * Routes the stored path through the shelf manager's router when run, with the activity as
 * context.
 */
package com.baidu.chengpian.h5module.hades.view;

import app.account.ServiceRegistry;

public class DelayedOpenRunnable implements Runnable {
    public final HadesBaseActivity activity;
    public final String path;

    public DelayedOpenRunnable(final HadesBaseActivity activity, final String path) {
        this.activity = activity;
        this.path = path;
    }

    /**
     * Skips routing once the activity is finishing or destroyed, so no page is opened from a
     * closed screen.
     */
    @Override
    public void run() {
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            ServiceRegistry.getInstance().getShelfManager().routeByRouter(this.activity, this.path);
        }
    }
}
