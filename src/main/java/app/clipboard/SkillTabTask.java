/*
 * Runnable that reads "skillTab" from a route map and launches it through the font manager;
 * SchemeRouter.openSkillTab posts it when called off the main thread.
 */
package app.clipboard;

import android.app.Activity;

import app.account.ServiceRegistry;

import java.util.HashMap;

public class SkillTabTask implements Runnable {

    private final HashMap map;
    private final Activity activity;

    public SkillTabTask(HashMap map, Activity activity) {
        this.map = map;
        this.activity = activity;
    }

    @Override
    public void run() {
        String skillTab = (String) map.get("skillTab");
        ServiceRegistry.getInstance().getFontManager().launch(activity, skillTab);
    }
}
