/*
 * Runnable that reads "userId" and "tabKey" from a route map and, when run, asks the payment
 * manager to open that user's tab for the held Activity.
 */
package app.clipboard;

import android.app.Activity;

import app.account.ServiceRegistry;

import java.util.HashMap;

public class UserTabTask implements Runnable {

    private final HashMap map;
    private final Activity activity;

    public UserTabTask(HashMap map, Activity activity) {
        this.map = map;
        this.activity = activity;
    }

    @Override
    public void run() {
        String userId = (String) map.get("userId");
        String userTabKey = (String)map.get("tabKey");
        ServiceRegistry.getInstance().getPaymentManager().openUserTab(activity, userId, userTabKey);
    }
}
