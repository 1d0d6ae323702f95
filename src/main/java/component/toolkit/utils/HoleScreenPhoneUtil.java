/*
 * Maps a device brand string to per-vendor checks for a screen cutout and lookups of its size. The
 * two entry points lowercase the string, test brand substrings in a fixed order and hand off to
 * the first match; empty input, a null context or no match gives false or {0, 0}. Some vendor
 * checks load a platform class by name through the context's class loader and call it by
 * reflection, swallowing any Throwable so a missing class yields the default. Others query a
 * PackageManager system feature or return fixed sizes, and no state is kept between calls.
 */
package component.toolkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class HoleScreenPhoneUtil {
    public static boolean checkHoleScreen(Context context, String phone) {
        // Returning early here keeps toLowerCase from running on a null string.
        if (TextUtils.isEmpty(phone) || context == null) {
            return false;
        } else if (phone.toLowerCase().contains("huawei")) {
            return checkHuaWeiPhone(context);
        } else if (phone.toLowerCase().contains("oppo")) {
            return checkOppoPhone(context);
        } else if (phone.toLowerCase().contains("vivo")) {
            return checkVivoPhone(context);
        } else if (phone.toLowerCase().contains("xiaomi")) {
            return checkXiaomiPhone(context);
        }
        return false;
    }

    public static int[] getScreenHoleSize(Context context, String phone) {
        // Returned unchanged for empty input, a null context or an unmatched brand.
        int[] ret = new int[]{0, 0};
        if (TextUtils.isEmpty(phone) || context == null) {
            return ret;
        } else if (phone.toLowerCase().contains("huawei")) {
            return getHuaWeiNotchSize(context);
        } else if (phone.toLowerCase().contains("oppo")) {
            return getOPPONotchSize(context);
        } else if (phone.toLowerCase().contains("vivo")) {
            return getVIVONotchSize(context);
        } else if (phone.toLowerCase().contains("xiaomi")) {
            return getXiaomiNotchSize(context);
        }
        return ret;
    }

    public static boolean checkHuaWeiPhone(Context context) {
        if (null == context) {
            return false;
        }
        boolean isHuaWeiPhone = false;
        try {
            ClassLoader HWClassLoader = context.getClassLoader();
            // A ClassNotFoundException on devices without this class is caught below, leaving the
            // result false.
            Class HwNotchSizeUtil = HWClassLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The Class object is passed as receiver, which reflection ignores for a static
            // method; a non-boolean result fails the cast and is caught.
            isHuaWeiPhone = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return isHuaWeiPhone;
    }

    public static int[] getHuaWeiNotchSize(Context context) {
        int[] ret = new int[]{0, 0};
        try {
            // A null context throws here inside the try, so this method also returns {0, 0} rather
            // than failing.
            ClassLoader HWClassLoader = context.getClassLoader();
            Class HwNotchSizeUtil = HWClassLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(HwNotchSizeUtil);
        } catch (Throwable e) {
        }
        return ret;
    }

    // Xiaomi notch detection is not supported
    public static boolean checkXiaomiPhone(Context context) {
        return false;
    }

    /**
     * A constant empty size, matching the unsupported check above.
     */
    public static int[] getXiaomiNotchSize(Context context) {
        return new int[]{0, 0};
    }

    public static boolean checkVivoPhone(Context context) {
        if (null == context) {
            return false;
        }
        boolean isVivoPhone = false;
        try {
            ClassLoader ClassLoader = context.getClassLoader();
            Class FtFeature = ClassLoader.loadClass("android.util.FtFeature");
            Method method = FtFeature.getDeclaredMethod("isFeatureSupport", int.class);
            // The feature id is passed as a fixed int constant; any reflection failure leaves the
            // result false.
            isVivoPhone = (boolean) method.invoke(FtFeature, 0x00000020);
        } catch (Throwable e) {

        }
        return isVivoPhone;
    }

    public static int[] getVIVONotchSize(Context context) {
        // Unlike the other sizes, these two values go through DensityUtils.dip2px, and the context
        // argument is not used.
        return new int[]{DensityUtils.dip2px(100.0F), DensityUtils.dip2px(27.0F)};
    }

    public static boolean checkOppoPhone(Context context) {
        if (null == context) {
            return false;
        }
        PackageManager packageManager = context.getPackageManager();
        // No try block here, so an exception from the package manager reaches the caller instead
        // of becoming false.
        return packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    public static int[] getOPPONotchSize(Context context) {
        // Fixed values returned as-is with no density scaling.
        return new int[]{324, 80};
    }
}
