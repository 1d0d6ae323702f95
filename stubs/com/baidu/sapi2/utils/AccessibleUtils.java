// Stands in for the accessibility helper of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.utils;

import android.app.Activity;
import android.view.View;

public class AccessibleUtils {
    /** Reads the text out through the screen reader, when one is on. */
    public static void accessible(Activity activity, String text) {
        if (activity == null || text == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        root.announceForAccessibility(text);
    }
}
