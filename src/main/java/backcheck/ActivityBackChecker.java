package backcheck;

import android.app.Activity;

/**
 * Says whether the back action of a reader screen must stop before it closes the screen.
 */
public final class ActivityBackChecker {

    private ActivityBackChecker() {
    }

    /** True when there is no live screen to close: none given, or it is already finishing. */
    public static boolean interceptBack(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
