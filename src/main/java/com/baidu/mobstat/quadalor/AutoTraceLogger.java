/*
 * Singleton logger for the auto-trace channel, tagged "mtj.autotrace", which stays silent unless
 * its interceptor answers isLoggable with true. The static initializer creates the one instance
 * that getInstance returns, after letting the class-init interceptor install $ic or take over
 * initialization. Its own static $ic hides AbstractLogger's, so the overrides here and the
 * inherited logging methods consult separate interceptors.
 */
package com.baidu.mobstat.quadalor;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AutoTraceLogger extends AbstractLogger {
    /**
     * Hides the field of the same name in AbstractLogger; only code in this class reads this one.
     */
    public static Interceptable $ic = null;
    public static AutoTraceLogger instance;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1455169289, "Lcom/baidu/mobstat/quadalor/i;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1455169289, "Lcom/baidu/mobstat/quadalor/i;");
                        // Skips the eager construction below, leaving instance null unless the
                        // interceptor fills it.
                        break init;
                    }
                }
            }
            instance = new AutoTraceLogger();
        }
    }

    /**
     * Private, so the static initializer is the only local creator.
     */
    private AutoTraceLogger() {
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

    public static AutoTraceLogger getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (AutoTraceLogger) result.objValue;
            }
        }
        // Without an intercepted answer, returns the object built during class initialization.
        return instance;
    }

    @Override // com.baidu.mobstat.quadalor.AbstractLogger
    public boolean isLoggable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // There is no local switch, so with no interceptor answering, this logger never writes.
        return false;
    }

    @Override // com.baidu.mobstat.quadalor.AbstractLogger
    public String getTag() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return "mtj.autotrace";
    }
}
