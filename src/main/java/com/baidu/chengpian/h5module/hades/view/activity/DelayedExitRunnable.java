/*
 * A Runnable that, when run, passes the activity and false to the settings manager's
 * applySettings; the caller decides when it runs.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import app.account.ServiceRegistry;

public class DelayedExitRunnable implements Runnable {
    private final CommonHadesH5Activity activity;

    public DelayedExitRunnable(CommonHadesH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceRegistry.getInstance().getSettingsManager().applySettings(activity, false);
    }
}
