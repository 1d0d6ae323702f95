/*
 * Singleton logger for the full-trace channel, tagged "mtj.fulltrace"; WidgetCodeMap sends its
 * registration failures here as warnings. Logging is off unless its interceptor answers isLoggable
 * with true. The static initializer builds the single instance handed out by getInstance, unless
 * the class-init interceptor signals that it has taken over. Any interceptor it returns becomes
 * this class's own $ic, separate from the one AbstractLogger's methods read.
 */
package com.baidu.mobstat.quadalor;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FullTraceLogger extends AbstractLogger {
    public static Interceptable $ic = null;
    public static FullTraceLogger instance;
    public transient FieldHolder $fh;

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1455169320, "Lcom/baidu/mobstat/quadalor/j;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1455169320, "Lcom/baidu/mobstat/quadalor/j;");
                        // Leaves instance null; getInstance then returns null unless its own
                        // interceptor supplies an object.
                        break init;
                    }
                }
            }
            // Built during class initialization, so the first getInstance call never constructs
            // anything itself.
            instance = new FullTraceLogger();
        }
    }

    /**
     * Private: apart from an interceptor, the static initializer is the only source of instances.
     */
    private FullTraceLogger() {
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

    public static FullTraceLogger getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (FullTraceLogger) result.objValue;
            }
        }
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
        // Defaults to false, so reportError in WidgetCodeMap logs nothing unless an interceptor
        // enables this logger.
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
        return "mtj.fulltrace";
    }
}
