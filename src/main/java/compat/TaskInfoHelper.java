package compat;

import android.app.ActivityManager;
import android.content.ComponentName;

/**
 * Reads fields of a running task's info.
 */
public final class TaskInfoHelper {

    private TaskInfoHelper() {
    }

    /** The component at the top of the task's activity stack, or null when unknown. */
    public static ComponentName getTopComponent(ActivityManager.RunningTaskInfo info) {
        return info == null ? null : info.topActivity;
    }
}
