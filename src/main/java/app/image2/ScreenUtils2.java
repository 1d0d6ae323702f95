/*
 * Caches display metrics and a portrait-oriented screen rectangle in static volatile fields shared
 * by every caller. getScreenRect fills both on first use or when forced. getDensity,
 * getScreenWidth and getScreenHeight call it without forcing, so they return the first measurement
 * until a forced refresh. The rectangle always uses the shorter side as its width.
 */
package app.image2;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public class ScreenUtils2 {
    public static Interceptable $ic;
    public static volatile DisplayMetrics displayMetrics = null;
    public static volatile Rect screenRect = null;
    public transient FieldHolder $fh;

    public static void initDisplayMetrics(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(65536, null, context) != null) {
            return;
        }
        try {
            // Metrics are read again only when none are cached or the cached width is not
            // positive, so a forced getScreenRect reuses good metrics and only rebuilds the rect.
            if (displayMetrics == null || displayMetrics.widthPixels <= 0) {
                DisplayMetrics displayMetricsNew = new DisplayMetrics();
                // On API 17 and above, real metrics include the area taken by system bars; older
                // versions only offer the app-usable size.
                if (SdkVersion.INSTANCE.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetricsNew);
                } else {
                    ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetricsNew);
                }
                displayMetrics = displayMetricsNew;
            }
        } catch (Throwable e) {
            // Any failure stores an empty DisplayMetrics with zero sizes, and its zero width lets
            // a later direct or forced call try again.
            displayMetrics = new DisplayMetrics();
        }
    }

    public static float getDensity(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65537, null, context);
            if (interceptResult != null) {
                return interceptResult.floatValue;
            }
        }
        getScreenRect(context, false);
        // Zero is returned when no metrics could be cached.
        return null == displayMetrics ? 0.0f : displayMetrics.density;
    }

    public static int getScreenHeight(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65538, null, context);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        getScreenRect(context, false);
        return screenRect == null ? 0 : screenRect.height();
    }

    public static int getScreenWidth(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(65539, null, context);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        getScreenRect(context, false);
        return screenRect == null ? 0 : screenRect.width();
    }

    /**
     * 获得屏幕尺寸，横版全屏是高宽是对调的
     */
    public static Rect getScreenRect(Context context, boolean isForce) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeLZ(65540, null, context, isForce);
            if (interceptResult != null) {
                return (Rect) interceptResult.objValue;
            }
        }
        if (null == displayMetrics || isForce) {
            initDisplayMetrics(context);
            try {
                // Landscape sizes are swapped, so metrics of 2400 by 1080 give Rect(0, 0, 1080,
                // 2400).
                if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
                    screenRect = new Rect(0, 0, displayMetrics.heightPixels, displayMetrics.widthPixels);
                } else {
                    screenRect = new Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        return screenRect;
    }
}
