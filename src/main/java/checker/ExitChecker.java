package checker;

import android.app.Activity;

import backcheck.ActivityBackChecker;

/**
 * Says whether leaving a reader screen must be stopped.
 */
public final class ExitChecker {

    private ExitChecker() {
    }

    public static boolean shouldBlockExit(Activity activity) {
        return ActivityBackChecker.interceptBack(activity);
    }
}
