package permission;

import android.content.Context;

/**
 * A runtime permission request of the sign-in screens: the permissions wanted and the text of the
 * explanation shown before asking.
 */
public class PermissionsDTO {
    public Context context;
    public String[] permissions;
    public String dialogTitle;
    public String dialogMsg;
    public boolean isDarkMode;
}
