/*
 * Logger for the automatic tracing code. It supplies a tag and an isEnabled answer to BaseLogger,
 * whose printLog checks both before writing. As shown, isEnabled returns false unless the
 * interceptor answers otherwise, so this logger's messages are dropped by default. One instance is
 * created in the static initializer and handed out by getInstance.
 */
package com.baidu.mobstat;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class AutoTraceLogger extends BaseLogger {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public static AutoTraceLogger instance;

  @Override
  public String getTag() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (String) result.objValue;
      }
    }
    // BaseLogger.printLog writes every message under this tag.
    return "mtj.autotrace";
  }

  private AutoTraceLogger() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InitContext initContext = TitanRuntime.newInitContext();
      interceptable.invokeUnInit(65537, initContext);
      int flag = initContext.flag;
      if ((flag & 1) != 0) {
        int i = flag & 2;
        initContext.thisArg = this;
        interceptable.invokeInitBody(65537, initContext);
        return;
      }
    }
  }

  @Override
  public boolean isEnabled() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048577, this);
      if (result != null) {
        return result.booleanValue;
      }
    }
    // With no interceptor result the logger is off, so every BaseLogger method called on it prints
    // nothing.
    return false;
  }

  static {
    // When the interceptor's flags ask for it, the default instance is not created. getInstance
    // then returns null unless the interceptor answers for it.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    initialization: {
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeClinit(-1366709462, "Lcom/baidu/mobstat/z;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          if ((result.flags & 1) != 0) {
            interceptable.invokePostClinit(-1366709462, "Lcom/baidu/mobstat/z;");
            break initialization;
          }
        }
      }
      // The private constructor plus this single creation make this the only instance the class
      // makes.
      instance = new AutoTraceLogger();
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
    return instance;
  }
}
