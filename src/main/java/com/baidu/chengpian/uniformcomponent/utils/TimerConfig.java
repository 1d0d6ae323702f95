/*
 * Holds four interval settings and an optional java.util.Timer, shared through one lazily created
 * instance. getInstance obtains that instance from a nested holder's static initialiser. The
 * constructor fills in the interval defaults, and release cancels the timer and clears the field.
 * As with the other configuration classes here, the Titan interceptor may replace results, the
 * constructor body or the holder's initialisation; when initialisation is intercepted the shared
 * instance stays null.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.Timer;

public class TimerConfig {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public static TimerConfig getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (TimerConfig) result.objValue;
            }
        }
        return TimerConfig.TimerConfigHolder.getInstance();
    }

    public static class TimerConfigHolder {
        public static TimerConfig instance;
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        static {
            // Titan 热修复：可拦截类初始化，拦截后不再创建实例
            ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
            init: {
                if (interceptable != null) {
                    InterceptResult result = interceptable.invokeClinit(-1718534291,
                            "Lcom/baidu/chengpian/uniformcomponent/utils/f1$a;");
                    if (result != null) {
                        Interceptable interceptor = result.interceptor;
                        if (interceptor != null) {
                            $ic = interceptor;
                        }
                        if ((result.flags & 1) != 0) {
                            interceptable.invokePostClinit(-1718534291,
                                    "Lcom/baidu/chengpian/uniformcomponent/utils/f1$a;");
                            break init;
                        }
                    }
                }
                instance = new TimerConfig();
            }
        }

        public static TimerConfig getInstance() {
            return instance;
        }
    }

    public int initialDelay;
    public int checkInterval;
    public int maxInterval;
    public int refreshInterval;

    /**
     * This field is assigned outside this class; release is the only code shown here that reads or
     * clears it.
     */
    public Timer timer;

    public TimerConfig() {
        // Titan 热修复：可替换构造逻辑
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        // The defaults come out as 1000, 60,000, 3,600,000 and 1,800,000; refreshInterval equals
        // the value ExpiryConfig uses for its timeout.
        initialDelay = 1000;
        checkInterval = 60 * 1000;
        maxInterval = 3600 * 1000;
        refreshInterval = 1000*60 * 30;
    }

    public void release() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            LogUtils2.debug("-------handelr:------" + "release");
            // Timer.cancel discards any scheduled tasks, and clearing the field makes a second
            // release do nothing; a cancelled Timer cannot accept new tasks.
            if(timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }
}
