/*
 * Decides once, at class load, whether this process start is a cold launch by comparing the
 * current time with a launch timestamp kept in PrefsStore. Calling any static method here first
 * runs the static initializer, so coldLaunch is always computed from the stored value before
 * saveLaunchTimestamp can overwrite it. It also keeps an enabled switch, which checkColdLaunch and
 * LaunchTimingStats.reportLaunchTiming consult, and a millisecond mark set by updateMark. Every
 * method first offers its call to the interceptor in $ic and returns that result when one comes
 * back.
 */
package app.launch;

import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.util5.PrefsStore;

public class ColdLaunchTracker {
    private static final String KEY_APP_COLD_LAUNCH_TIMESTAMP = "key_app_cold_launch_timestamp";
    public static boolean enabled = true;
    /**
     * Wall-clock milliseconds from the last updateMark call, or 0 if it has not run.
     */
    public static long mark = 0;
    public static Interceptable $ic;
    /**
     * Set once in the static initializer and not recomputed later, even if enabled or the stored
     * timestamp changes afterwards.
     */
    public static boolean coldLaunch;
    public transient FieldHolder $fh;

    // The hotfix runtime may replace the static initializer; otherwise the cold launch state is computed here.
    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-2024606535, "Lcg/a;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                // Flag bit 1 means the interceptor ran the initializer itself, so only the
                // post-init callback runs and checkColdLaunch is skipped; coldLaunch keeps
                // whatever the interceptor set, false by default.
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-2024606535, "Lcg/a;");
                } else {
                    coldLaunch = checkColdLaunch();
                }
            } else {
                coldLaunch = checkColdLaunch();
            }
        } else {
            coldLaunch = checkColdLaunch();
        }
    }

    public static boolean checkColdLaunch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65537, null)) != null) {
            return invokeV.booleanValue;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // True only when enabled and isSameDay reports that the saved timestamp and now are not on
        // the same day; with nothing saved yet, the default 0 is the value compared.
        return enabled && !TimeUtils.isSameDay(currentTimeMillis, PrefsStore.getInstance().getLong(KEY_APP_COLD_LAUNCH_TIMESTAMP, 0L));
    }

    public static long getColdLaunchTimestamp() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65538, null)) != null) {
            return invokeV.longValue;
        }
        // Returns 0 when no launch timestamp has been saved.
        return PrefsStore.getInstance().getLong(KEY_APP_COLD_LAUNCH_TIMESTAMP, 0L);
    }

    public static long getMark() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65539, null)) == null) ? mark : invokeV.longValue;
    }

    public static boolean isEnabled() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65540, null)) == null) ? enabled : invokeV.booleanValue;
    }

    public static boolean isColdLaunch() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65541, null)) == null) ? coldLaunch : invokeV.booleanValue;
    }

    public static void saveLaunchTimestamp() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65542, null) == null) {
            long currentTimeMillis = System.currentTimeMillis();
            // Stores the value the next process compares against at class load; this process's
            // coldLaunch is unaffected.
            PrefsStore.getInstance().saveLong(KEY_APP_COLD_LAUNCH_TIMESTAMP, currentTimeMillis);
        }
    }

    public static void updateMark() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, null) == null) {
            mark = System.currentTimeMillis();
        }
    }

    /**
     * Disabling after class load leaves coldLaunch unchanged, but it does make reportLaunchTiming
     * return without sending.
     */
    public static void setEnabled(boolean enabled2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(65544, null, enabled2) == null) {
            enabled = enabled2;
        }
    }
}
