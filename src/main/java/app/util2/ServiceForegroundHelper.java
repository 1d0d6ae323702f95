/*
 * Moves a service to the foreground with its notification, passing the foreground service type to
 * the three-argument overload.
 */
package app.util2;

import android.app.Notification;
import android.app.Service;

public final class ServiceForegroundHelper {

    public static void startForegroundCompat(Service service, int id, Notification notif, int type) {
        service.startForeground(id, notif, type);
    }
}
