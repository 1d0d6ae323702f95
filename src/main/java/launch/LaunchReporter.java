package launch;

import app.launch2.DailyLaunchTracker;

/**
 * Reports an app launch from the launch screen.
 */
public class LaunchReporter {
    /**
     * Hands the launch to DailyLaunchTracker, which reports it at most once per calendar day.
     */
    public static void reportLaunch() {
        DailyLaunchTracker tracker = DailyLaunchTracker.getInstance();
        if (tracker != null) {
            tracker.recordDailyLaunch();
        }
    }
}
