/*
 * Singleton logger whose output is gated by a local enabled flag, unlike the trace loggers, which
 * have no local switch. setEnabled writes the flag and isLoggable reads it. The inherited logging
 * methods check isLoggable before every write under this class's fixed tag. The instance is built
 * during class initialization unless the class-init interceptor takes over, and any interceptor it
 * returns is consulted first by every method here.
 */
package com.baidu.mobstat.quadalor;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MobStatLogger extends AbstractLogger {
    public static Interceptable $ic = null;
    public static MobStatLogger instance;
    public transient FieldHolder $fh;
    /**
     * Starts false as a Java field default, so nothing is logged until setEnabled(true) is called.
     */
    public boolean enabled;

    /**
     * Takes effect on the next log call, since isLoggable reads the field each time; an
     * interceptor that handles the call leaves the field unchanged.
     */
    public void setEnabled(boolean enabled) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048577, this, enabled) == null) {
            this.enabled = enabled;
        }
    }

    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(1455169258, "Lcom/baidu/mobstat/quadalor/h;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(1455169258, "Lcom/baidu/mobstat/quadalor/h;");
                        // Breaking out skips construction, so instance stays null unless the
                        // interceptor provides it through getInstance.
                        break init;
                    }
                }
            }
            instance = new MobStatLogger();
        }
    }

    private MobStatLogger() {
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
     * Returns the object created during class initialization when no interceptor answers.
     */
    public static MobStatLogger getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (MobStatLogger) result.objValue;
            }
        }
        return instance;
    }

    @Override // com.baidu.mobstat.quadalor.AbstractLogger
    public boolean isLoggable() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        // Example: after setEnabled(true), logWarn reaches Log.println provided 5 is at least
        // AbstractLogger.minLevel.
        return this.enabled;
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
        return "BaiduMobStat";
    }
}
