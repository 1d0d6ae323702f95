/*
 * Groups device and display helpers: plain or HTML clipboard copy, dp-to-pixel conversion, screen
 * size, status-bar height and notch detection. Notch detection runs through hasNotch, which tries
 * three vendor probes in turn: a system feature flag and two reflective lookups of platform
 * classes. It then picks a notch size by matching the build brand. The result and the size go into
 * the public static fields on the first call and are reused after that. The reflective probes
 * catch their own failures and fall back to false or a zero size.
 */
package app.util2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DeviceScreenUtil {
    /**
     * Cached result of hasNotch, meaningful only once notchChecked is true.
     */
    public static boolean hasNotch = false;
    /**
     * Set by the first hasNotch call, so later calls skip every probe.
     */
    public static boolean notchChecked = false;
    /**
     * Two-element notch size that stays {0, 0} unless the brand matches one of the cases in
     * hasNotch.
     */
    public static int[] notchSize = new int[]{0, 0};
    public static Paint sharedPaint = new Paint();
    public static final boolean loaded = true;

    public static boolean copyHtmlToClipboard(Context context, String text, String htmlText) {
        // Both the plain and the HTML form are required; if either is null or empty, false is
        // returned without touching the clipboard.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(htmlText)) {
            return false;
        }
        // Only the plain text is trimmed, not the HTML. Any failure, including a null clipboard
        // service, yields false.
        try {
            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newHtmlText("Label", text.trim(), htmlText));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean copyTextToClipboard(String text, Context context) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        // An exception is reported as false rather than passed on to the caller.
        try {
            ((ClipboardManager) context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("Label", text.trim()));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static float dpToPx(Context context, float dp) {
        // Multiplies by the display density factor without rounding, e.g. 27 dp at density 3.0
        // gives 81.0 px.
        return context.getResources().getDisplayMetrics().density * dp;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Fills fresh metrics from the default display on every call, so the values follow the
        // current display state.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int[] getHuaweiNotchSize(Context context) {
        int[] size = {0, 0};
        try {
            // The class exists only on some devices; where it is absent, loading throws and the
            // catch returns {0, 0}.
            Class<?> utilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // The method is static, so the receiver passed to invoke is ignored; the array it
            // returns is passed on unchanged.
            return (int[]) utilClass.getMethod("getNotchSize", new Class[0]).invoke(utilClass, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return size;
        }
    }

    public static int[] getOppoNotchSize(Context context) {
        // Fixed pixel values that are not scaled by display density, unlike getVivoNotchSize.
        return new int[]{324, 80};
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Stays 0 when the context or its resources are null, or when the platform defines no such
        // dimension.
        int dimensionPixelSize = 0;
        try {
            if (context == null) {
            } else if (context.getResources() == null) {
            } else {
                // getIdentifier returns 0 for an unknown resource name, which the check below
                // treats as absent.
                int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
                }
            }
            return dimensionPixelSize;
        } catch (Exception e) {
            // Lookup failures become 0 instead of an exception.
            return 0;
        }
    }

    public static int[] getVivoNotchSize(Context context) {
        // Converted from dp and truncated toward zero; at density 2.0 this gives {200, 54}.
        return new int[]{(int) dpToPx(context, 100.0f), (int) dpToPx(context, 27.0f)};
    }

    public static boolean hasHuaweiNotch(Context context) {
        boolean result = false;
        try {
            // Any failure leaves false, including a missing class or a null return, which throws
            // when it is unboxed.
            Class<?> utilClass = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            result = (Boolean) utilClass.getMethod("hasNotchInScreen", new Class[0]).invoke(utilClass, new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static boolean hasOppoNotch(Context context) {
        // A package-manager query for a vendor system feature flag, with no reflection involved.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    // Detects the notch once and caches the result together with the brand-specific notch size.
    public static boolean hasNotch(Context context) {
        if (!notchChecked) {
            // Short-circuits: each later probe runs only if the earlier ones returned false, so
            // the reflective checks are skipped once the feature flag is found.
            hasNotch = hasOppoNotch(context) || hasFtNotch(context) || hasHuaweiNotch(context);
            // Set even when every probe failed, so a false result is cached too.
            notchChecked = true;
            // The size is chosen by brand whether or not a notch was detected. The checks are not
            // exclusive, so if a brand contained several of the substrings, the last match would
            // win.
            if (!TextUtils.isEmpty(getBrand())) {
                if (getBrand().toLowerCase().contains("huawei")) {
                    notchSize = getHuaweiNotchSize(context);
                }
                if (getBrand().toLowerCase().contains("oppo")) {
                    notchSize = getOppoNotchSize(context);
                }
                if (getBrand().toLowerCase().contains("vivo")) {
                    notchSize = getVivoNotchSize(context);
                }
            }
        }
        return hasNotch;
    }

    public static boolean hasFtNotch(Context context) {
        boolean result = false;
        try {
            Class<?> featureClass = context.getClassLoader().loadClass("android.util.FtFeature");
            // Reflectively calls a static method that takes an int, with a fixed feature code; a
            // missing class or method leaves false.
            result = (Boolean) featureClass.getMethod("isFeatureSupport", new Class[]{Integer.TYPE}).invoke(featureClass, new Object[]{32});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
