/*
 * Runnable that reads "nId" and "from" from a route map and, when run, passes them with the held
 * Activity to the theme manager's openShare.
 */
package app.clipboard;

import android.app.Activity;

import app.account.ServiceRegistry;

import java.util.HashMap;

public class NotifyTask implements Runnable {

    private final HashMap map;
    private final Activity activity;

    public NotifyTask(HashMap map, Activity activity) {
        this.map = map;
        this.activity = activity;
    }

    @Override
    public void run() {
        String nid = (String) map.get("nId");
        String from = (String) map.get("from");
        ServiceRegistry.getInstance().getThemeManager().openShare(activity, nid, from);
    }
}
