/*
 * Collects nanosecond timestamps across app startup, covering a start, an end and an optional ad
 * shown in between, and sends them once as a statistics event. Callers record start and end with
 * markStart and markEnd and bracket an ad with markAdShown and markAdEnd. reportLaunchTiming then
 * reads those marks plus the time of the report itself, and it sets reported so later calls send
 * nothing. Each mark and the report return early when isSkipped is true, and the report also
 * requires ColdLaunchTracker.isEnabled. All of this state is held in plain static fields.
 */
package app.launch;

import android.os.Build;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class LaunchTimingStats {
    public static Interceptable $ic;
    public static boolean adShown;
    public static long adEndNs;
    /**
     * Zero until markAdShown runs; the report treats 0 as no ad.
     */
    public static long adStartNs;
    public static long endNs;
    public static boolean firstLaunch;
    public static boolean reported;
    /**
     * Taken when the report is built and used as the end point of the third phase.
     */
    public static long reportStartNs;
    public static long startNs;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-2024606504, "Lcg/b;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-2024606504, "Lcg/b;");
                }
            }
        }
    }

    public static void markAdShown() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65537, null) == null) {
            if (isSkipped()) {
                return;
            }
            adShown = true;
            adStartNs = System.nanoTime();
        }
    }

    public static void markAdEnd() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65538, null) == null) {
            if (isSkipped()) {
                return;
            }
            adEndNs = System.nanoTime();
        }
    }

    public static void markStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, null) == null) {
            if (isSkipped()) {
                return;
            }
            // If this never runs, startNs stays 0 and durations are measured from nanoTime's
            // arbitrary origin.
            startNs = System.nanoTime();
        }
    }

    public static void markEnd() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, null) == null) {
            if (isSkipped()) {
                return;
            }
            endNs = System.nanoTime();
        }
    }

    // Always false unless a hotfix overrides it.
    public static boolean isSkipped() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65541, null)) == null) ? false : invokeV.booleanValue;
    }

    public static boolean isHarmonyOs() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65542, null)) != null) {
            return invokeV.booleanValue;
        }
        try {
            // Looked up by reflection so the class need not exist; any failure, including a
            // missing class or method, yields false.
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            Object invoke = cls.getMethod("getOsBrand", new Class[0]).invoke(cls, new Object[0]);
            return invoke != null && "harmony".equalsIgnoreCase(invoke.toString());
        } catch (Throwable ignored) {
            return false;
        }
    }

    public static void reportLaunchTiming() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65543, null) == null) {
            if (isSkipped()) {
                return;
            }
            if (!ColdLaunchTracker.isEnabled()) {
                return;
            }
            if (reported) {
                return;
            }
            // Time spent showing the ad is left out of the totals.
            long adDurationNs = 0;
            // The ad counts only if both marks were set in order, e.g. ad start 2.0e9 and end
            // 3.5e9 give 1.5e9 ns, while a missing end (0) or an end before the start gives 0.
            if (adStartNs > 0 && adEndNs > adStartNs) {
                adDurationNs = adEndNs - adStartNs;
            }
            reportStartNs = System.nanoTime();
            NumberFormat decimalFormat = new DecimalFormat("0.000");
            // total equals t2 plus t3, in seconds with three decimals, e.g. start 0, end 1.2e9,
            // report 4.0e9 and ad 1.5e9 ns give t2 1.200, t3 1.300 and total 2.500.
            String total = decimalFormat.format((((endNs - startNs) + (reportStartNs - endNs)) - adDurationNs) / 1.0E9f);
            String t2 = decimalFormat.format((endNs - startNs) / 1.0E9f);
            String t3 = decimalFormat.format(((reportStartNs - endNs) - adDurationNs) / 1.0E9f);
            String sysName = isHarmonyOs() ? "HarmonyOS" : "Android";
            String sysVer = Build.VERSION.RELEASE;
            String platform = Build.MODEL;
            // The and_ fields keep raw figures: and_total runs from start to report with no ad
            // subtracted, and and_t3_ad is the third phase with the ad included.
            String andTotal = decimalFormat.format((reportStartNs - startNs) / 1.0E9f);
            String andT3Ad = decimalFormat.format((reportStartNs - endNs) / 1.0E9f);
            // Sends the literal "0" rather than "0.000" when no ad time was measured.
            String andAdDuration = adDurationNs > 0 ? decimalFormat.format(adDurationNs / 1.0E9f) : "0";
            BdStatisticsService.getInstance().sendEvent("7261", "act_id", "7261", "total", total, "t1", "0", "t2", t2, "t3", t3, "sys_name", sysName, "sys_ver", sysVer, "platform", platform, "and_total", andTotal, "and_t3_ad", andT3Ad, "and_ad_duration", andAdDuration, "and_ad", adShown ? "1" : "0", "and_first", firstLaunch ? "1" : "0");
            // Set only after sending, so a call that returned early can still report later.
            reported = true;
        }
    }
}
