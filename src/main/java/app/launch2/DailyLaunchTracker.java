/*
 * Keeps one in-memory timestamp of the last app launch and calls ClipboardHelper.reportNaStart the
 * first time recordDailyLaunch runs, and again whenever a later call falls on a different calendar
 * day than the stored time. One shared instance is built in the static initializer and returned by
 * getInstance. updateLaunchTime moves the timestamp forward without reporting, so calling it
 * before recordDailyLaunch on the same day means no report. Each method first offers the call to
 * the interceptor in $ic and skips its own body when that returns a result.
 */
package app.launch2;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import app.clipboard.ClipboardHelper;

import component.toolkit.utils.DateUtils;

public class DailyLaunchTracker {

    /**
     * Shared instance built once in the static initializer; it stays null when the class-init
     * interceptor's result has flag bit 1 set.
     */
    public static DailyLaunchTracker instance;

    public static Interceptable $ic;

    static {
        // When a class-init interceptor is registered and its result sets bit 1 of flags, break
        // init skips the default construction of instance, so getInstance then depends on $ic.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-2023355313, "Lf4/a;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-2023355313, "Lf4/a;");
                        break init;
                    }
                }
            }
            instance = new DailyLaunchTracker();
        }
    }

    public transient FieldHolder $fh;
    /**
     * Wall-clock milliseconds of the last recorded launch; 0 means nothing has been recorded yet.
     */
    public long lastLaunchTime;

    public DailyLaunchTracker() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
    }

    /**
     * Returns the interceptor's object when $ic yields a result, otherwise the static instance.
     */
    public static DailyLaunchTracker getInstance() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(65538, null) : null;
        return invokeV != null ? (DailyLaunchTracker) invokeV.objValue : instance;
    }

    /**
     * 记录每天App的首次启动，首次调用或跨天时触发上报
     */
    public void recordDailyLaunch() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
            return;
        }
        // A zero or negative stored time counts as the first call, so it always reports once per
        // process regardless of the date.
        if (lastLaunchTime <= 0) { // 首次调用，记录时间并上报
            lastLaunchTime = System.currentTimeMillis();
            ClipboardHelper.reportNaStart();
        } else {
            long currentTime = System.currentTimeMillis();
            // The old value is copied before the field is overwritten because the day comparison
            // below needs it.
            long lastTime = lastLaunchTime;
            // If the clock moved backwards or did not move, nothing is updated or reported.
            // Example: stored 23:59 on day 1, now 00:01 on day 2: the time is updated and a report
            // is sent because the days differ.
            if (currentTime > lastTime) { // 只处理时间向前推进的情况
                lastLaunchTime = currentTime;
                if (!DateUtils.isSameDayOfMillis(currentTime, lastTime)) {
                    ClipboardHelper.reportNaStart();
                }
            }
        }
    }

    /**
     * 更新上次启动时间
     */
    public void updateLaunchTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048577, this) != null) {
            return;
        }
        // Overwrites unconditionally with no report; a later recordDailyLaunch on the same day
        // then sees the same day and stays silent.
        lastLaunchTime = System.currentTimeMillis();
    }

}
