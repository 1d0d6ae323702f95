// Stand-in for the wallet SDK base library's resource lookup com.baidu.apollon.utils.ResUtils (not served by
// any registry): finds the app's resources by name; a missing name gives 0, or an empty string for text.
package com.baidu.apollon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ResUtils {
    public static int layout(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int id(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    public static int drawable(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int color(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "color", context.getPackageName());
    }

    public static int string(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }

    public static int style(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "style", context.getPackageName());
    }

    public static int anim(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "anim", context.getPackageName());
    }

    public static int dimen(Context context, String name) {
        return context == null ? 0 : context.getResources().getIdentifier(name, "dimen", context.getPackageName());
    }

    public static int getColor(Context context, String name) {
        int id = color(context, name);
        return id == 0 ? 0 : context.getResources().getColor(id, null);
    }

    public static String getString(Context context, String name) {
        int id = string(context, name);
        return id == 0 ? "" : context.getString(id);
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = drawable(context, name);
        return id == 0 ? null : context.getResources().getDrawable(id, null);
    }
}
