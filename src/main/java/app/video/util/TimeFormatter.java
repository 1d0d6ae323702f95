/*
 * Static helpers that check screen orientation and turn one count into a two-part minutes:seconds
 * string. formatDuration joins the two halves, and each helper first defers to a non-null
 * interceptor result.
 */
package app.video.util;

import android.content.Context;
import android.content.res.Configuration;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Format helpers for player time display.
 */
public class TimeFormatter {
    // Titan hotfix hook; when set it may replace a method's result
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static boolean isLandscape(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65536, null, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // True only when the context's current resource configuration reports
        // ORIENTATION_LANDSCAPE.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static String formatMinutes(long ms) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(65537, null, ms);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // The input is divided by 60, so 125 gives 2 whole minutes, shown as 02. Results of 100 or
        // more print all their digits, so 6000 gives 100.
        long minutes = ms / 60;
        if (minutes == 0) {
            return "00";
        } else if (minutes < 10) {
            return "0" + minutes;
        } else {
            return minutes + "";
        }
    }

    public static String formatSeconds(long ms) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(65538, null, ms);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Keeps the remainder after dividing by 60, so 125 gives 5, padded to 05, and 130 gives
        // 10, shown unpadded.
        long seconds = ms % 60;
        if (seconds < 10) {
            return "0" + seconds;
        } else {
            return seconds + "";
        }
    }

    public static String formatDuration(long ms) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeJ(65539, null, ms);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Both halves read the same input, so 125 becomes 02:05 and 59 becomes 00:59.
        return formatMinutes(ms) + ":" + formatSeconds(ms);
    }
}
