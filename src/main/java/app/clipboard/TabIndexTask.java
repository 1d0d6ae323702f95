/*
 * Runnable that, when run, opens the tab at the stored integer index through the settings manager
 * for the held Activity.
 */
package app.clipboard;

import android.app.Activity;

import app.account.ServiceRegistry;

public class TabIndexTask implements Runnable {

    private final Activity activity;
    private final int index;

    public TabIndexTask(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        ServiceRegistry.getInstance().getSettingsManager().openTab(activity, index);
    }
}
