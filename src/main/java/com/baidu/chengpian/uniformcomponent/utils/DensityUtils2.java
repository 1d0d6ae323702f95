package com.baidu.chengpian.uniformcomponent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Surface;

/**
 * Screen sizes and dp/px conversion. The forms without a Context use the system display metrics.
 * Conversions round to the nearest pixel.
 */
public class DensityUtils2 {

    /** Whether the reader loads pages in the large SDF batch (2000 instead of 1000). */
    public static boolean useLargeSdf;

    private static DisplayMetrics metrics(Context context) {
        return context == null ? Resources.getSystem().getDisplayMetrics()
                : context.getResources().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    public static int dp(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPxGlobal(float dp) {
        return dp2px(null, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dp2pxByContext(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpWithContext(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int px2dp(Context context, float px) {
        return (int) (px / metrics(context).density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return px2dp(context, px);
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return metrics(context);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return app.statusbar.StatusBarHelper.getStatusBarHeight(context);
    }

    public static int getDisplayHeight(Context context) {
        return metrics(context).heightPixels;
    }

    /** Height of the activity's visible window area; the screen height before it is laid out. */
    public static int getActivityHeight(Activity activity) {
        if (activity == null) {
            return getScreenHeight(null);
        }
        Rect frame = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        return frame.height() > 0 ? frame.height() : getScreenHeight(activity);
    }

    public static boolean isLandscape(Context context) {
        return context != null && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLandscapeScreen(Activity activity) {
        return isLandscape(activity);
    }

    /** 1 in landscape, 0 in portrait. */
    public static int getLandscapeFlag(Context context) {
        return isLandscape(context) ? 1 : 0;
    }

    /** The screen's orientation as an ActivityInfo.SCREEN_ORIENTATION_* value, from the display rotation. */
    public static int getScreenOrientation(Activity activity) {
        if (activity == null) {
            return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        boolean landscape = isLandscape(activity);
        boolean flipped = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        if (landscape) {
            return flipped ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        return flipped ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    /** The device id the system gives this app (Settings.Secure.ANDROID_ID); "" when unavailable. */
    public static String getImei(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = context == null ? null : packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** Compares dotted versions part by part as numbers: negative, 0 or positive. */
    public static int compareVersion(String a, String b) {
        if (TextUtils.equals(a, b)) {
            return 0;
        }
        if (TextUtils.isEmpty(a)) {
            return -1;
        }
        if (TextUtils.isEmpty(b)) {
            return 1;
        }
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? parse(pa[i]) : 0;
            int y = i < pb.length ? parse(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
