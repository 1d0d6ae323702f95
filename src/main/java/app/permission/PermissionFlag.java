/*
 * Holds one process-wide switch that any code may set directly and read through isEnabled.
 */
package app.permission;

public class PermissionFlag {

    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

}
