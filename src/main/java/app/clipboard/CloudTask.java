/*
 * Runnable that, when run, asks the registry's download manager to requestCamera for the held
 * Activity with the fixed argument 3.
 */
package app.clipboard;

import android.app.Activity;

import app.account.ServiceRegistry;

public class CloudTask implements Runnable {

    private final Activity activity;

    public CloudTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceRegistry.getInstance().getDownloadManager().requestCamera(activity, 3);
    }
}
