/*
 * Static helpers for Android window chrome: bar heights, full-screen and system-UI flags,
 * dp-to-pixel rounding and color blending. Every method first consults the static interceptor $ic,
 * which the class initializer may install; a non-null answer is returned instead, or for void
 * methods skips the body. Status bar height is loaded once by getStatusBarHeight and cached in
 * statusBarHeight, which applyStatusBarPadding and StatusBarPaddingListener both read.
 */
package app.statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.lang.reflect.Method;

public class StatusBarHelper {
    public static float dimAlpha = 0.3f;
    /**
     * Cached pixel height; 0 means not loaded, so a loaded value of 0 is fetched again on each
     * call.
     */
    public static int statusBarHeight = 0;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // Only a non-null interceptor from the class-init storage becomes $ic, and flag bit 1 of
        // the result requests the post-init callback.
        ClassClinitInterceptable clinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (clinitInterceptable != null) {
            InterceptResult result = clinitInterceptable.invokeClinit(-2016354304, "Lle/e;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                if ((result.flags & 1) != 0) {
                    clinitInterceptable.invokePostClinit(-2016354304, "Lle/e;");
                }
            }
        }
    }

    public static int blendColors(int color1, int color2, float color2Ratio) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeCommon(65537, null, new Object[]{color1, color2, color2Ratio});
            if (result != null) {
                return result.intValue;
            }
        }
        // Each channel, alpha included, is a weighted mean truncated toward zero; the ratio is not
        // clamped. Example: opaque black and opaque white at 0.25 give 0 × 0.75 + 255 × 0.25 =
        // 63.75, so argb(255, 63, 63, 63).
        float color1Ratio = 1.0f - color2Ratio;
        int a = (int) ((((float) Color.alpha(color1)) * color1Ratio) + (((float) Color.alpha(color2)) * color2Ratio));
        int r = (int) ((((float) Color.red(color1)) * color1Ratio) + (((float) Color.red(color2)) * color2Ratio));
        int g = (int) ((((float) Color.green(color1)) * color1Ratio) + (((float) Color.green(color2)) * color2Ratio));
        int b = (int) ((((float) Color.blue(color1)) * color1Ratio) + (((float) Color.blue(color2)) * color2Ratio));
        return Color.argb(a, r, g, b);
    }

    public static int getNavigationBarHeight(@NonNull Activity activity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65538, null, activity);
            if (result != null) {
                return result.intValue;
            }
        }
        // The real size includes system bars, so subtracting what the app can use leaves the bar.
        Display display = activity.getWindow().getWindowManager().getDefaultDisplay();
        Point usableSize = new Point();
        display.getRealSize(usableSize);
        View contentTop = activity.getWindow().getDecorView();
        // Orientation 2 is landscape, where the bar is measured across: real width minus the
        // content view's width.
        if (2 == activity.getResources().getConfiguration().orientation) {
            return usableSize.x - (contentTop.findViewById(android.R.id.content).getWidth());
        }
        // Otherwise real height minus the visible frame's bottom, e.g. 2340 − 2214 = 126 pixels.
        Rect frame = new Rect();
        contentTop.getWindowVisibleDisplayFrame(frame);
        return usableSize.y - frame.bottom;
    }

    public static int dpToPx(Context context, float dp) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLF(65539, null, context, dp);
            if (result != null) {
                return result.intValue;
            }
        }
        // Adding 0.5 before the cast rounds non-negative values; at density 2.75, 25 dp gives
        // 69.25, so 69.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    public static int loadStatusBarHeight(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult intercepted = interceptable.invokeL(65540, null, context);
            if (intercepted != null) {
                return intercepted.intValue;
            }
        }
        int result = 0;
        // getIdentifier returns 0 for a missing resource, which leaves result at 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }
        if (result > 0) {
            return result;
        }
        // A missing or zero-sized resource falls back to 25 dp, e.g. 75 pixels at density 3.0.
        return dpToPx(context, 25.0f);
    }

    public static int getStatusBarHeight(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65541, null, context);
            if (result != null) {
                return result.intValue;
            }
        }
        // Only the first call's context is used; later calls reuse the value for any context.
        if (statusBarHeight == 0) {
            statusBarHeight = loadStatusBarHeight(context);
        }
        return statusBarHeight;
    }

    public static void setImmersiveMode(Window window) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, window) == null) {
            try {
                // Any exception from applying the combined visibility flags is caught and ignored.
                window.getDecorView().setSystemUiVisibility(7938);
            } catch (Exception e) {
            }
        }
    }

    public static void enterFullScreen(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65543, null, context) == null) {
            // A non-Activity context throws on the cast, which is caught, so nothing changes.
            try {
                ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
            }
        }
    }

    public static void setMiuiStatusBarDarkMode(Window window, boolean darkMode) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(65544, null, window, darkMode) == null) {
            Method setExtraFlags;
            if (window != null) {
                Class<? extends Window> clazz = window.getClass();
                try {
                    // Reflection finds the flag in a vendor layout-params class; if the class,
                    // field or method is missing, the exception is caught and only its stack trace
                    // printed.
                    Class<?> layoutParamsCls = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                    int darkModeFlag = layoutParamsCls.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsCls);
                    // Both branches pass the flag as the second argument; dark mode passes it as
                    // the first too, the other branch passes 0.
                    if (darkMode) {
                        setExtraFlags = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                        setExtraFlags.invoke(window, new Object[]{Integer.valueOf(darkModeFlag), Integer.valueOf(darkModeFlag)});
                        return;
                    }
                    setExtraFlags = clazz.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE});
                    setExtraFlags.invoke(window, new Object[]{0, Integer.valueOf(darkModeFlag)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void applyStatusBarPadding(Context context, View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(65545, null, context, view) == null) {
            // A non-null view must already have layout params, since lp.height is read directly.
            if (view != null) {
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // Match-parent and wrap-content have no fixed height to add to. The
                // listener waits for layout and uses the measured height instead.
                if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT || lp.height == ViewGroup.LayoutParams.MATCH_PARENT) {
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new StatusBarPaddingListener(view, lp, context));
                    return;
                }
                // A fixed height grows by the bar height and top padding by the same amount, so
                // content keeps its space below the bar: 48 px with a 75 px bar becomes 123 px.
                lp.height += getStatusBarHeight(context);
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
                view.setLayoutParams(lp);
            }
        }
    }

    public static void exitFullScreen(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65546, null, context) == null) {
            // As in enterFullScreen, a non-Activity context is caught on the cast.
            try {
                ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
            }
        }
    }
}
