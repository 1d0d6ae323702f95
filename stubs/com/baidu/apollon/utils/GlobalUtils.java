// Stand-in for the wallet SDK base library's helpers com.baidu.apollon.utils.GlobalUtils (not served by any
// registry): toasts and the soft keyboard, done with the platform's own calls.
package com.baidu.apollon.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class GlobalUtils {
    public static void toast(Context context, String text) {
        toast(context, text, 0);
    }

    public static void toast(Context context, String text, int duration) {
        if (context != null && text != null) {
            Toast.makeText(context, text, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
        }
    }

    public static void toast(Context context, String text, int iconRes, int yOffset, int duration, int extra) {
        toast(context, text, duration > 1 ? 1 : 0);
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void showInputMethod(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, 0);
        }
    }
}
