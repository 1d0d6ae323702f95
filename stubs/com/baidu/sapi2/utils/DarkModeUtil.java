// Stands in for the dark-mode check of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DarkModeUtil {
    public static boolean isDarkMode(Context context) {
        if (context == null) {
            return false;
        }
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }
}
