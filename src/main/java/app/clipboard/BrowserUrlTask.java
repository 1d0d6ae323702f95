/*
 * Runnable that reads the "url" entry from a route map and, when run, passes it with the held
 * Activity to the settings manager's openPage.
 */
package app.clipboard;

import android.app.Activity;

import app.account.ServiceRegistry;

import java.util.HashMap;

public class BrowserUrlTask implements Runnable {

    private final HashMap map;
    private final Activity activity;

    public BrowserUrlTask(HashMap map, Activity activity) {
        this.map = map;
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = (String) map.get("url");
        ServiceRegistry.getInstance().getSettingsManager().openPage(activity, url);
    }
}
