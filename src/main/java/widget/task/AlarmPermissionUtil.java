/*
 * Static passthrough to AlarmManager's check on whether exact alarms may be scheduled.
 */
package widget.task;

import android.app.AlarmManager;

public final class AlarmPermissionUtil {

    public static boolean canScheduleExact(AlarmManager alarmManager) {
        return alarmManager.canScheduleExactAlarms();
    }
}
