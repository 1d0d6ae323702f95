package com.ixvivik.flashpaintkit.utils;

import android.app.AppOpsManager;

/**
 * The type App ops utils.
 */
public final class AppOpsUtils {

    /**
     * Check op no throw int.
     *
     * @param manager   the manager
     * @param op        the op
     * @param uid       the uid
     * @param myPkgName the my pkg name
     * @return the int
     */
    public static int checkOpNoThrow(AppOpsManager manager, String op, int uid, String myPkgName) {
        // Returns the raw mode, such as MODE_ALLOWED or MODE_ERRORED, rather than throwing when
        // the check is refused.
        int mode = manager.unsafeCheckOpNoThrow(op, uid, myPkgName);

        return mode;
    }

}
