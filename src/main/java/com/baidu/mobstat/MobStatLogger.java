/*
 * Main SDK logger: a single instance whose output is switched on and off by setEnabled.
 * BaseLogger.printLog asks isEnabled before each write, so every message is dropped until
 * setEnabled(true) is called. The instance is created once in the static initializer and reached
 * through getInstance.
 */
package com.baidu.mobstat;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MobStatLogger extends BaseLogger {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public static MobStatLogger instance;
  /**
   * Starts false by Java default, so the logger is silent until turned on. This per-instance flag
   * is separate from the shared BaseLogger.minLevel, which still filters by level.
   */
  public boolean enabled;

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

  /**
   * Takes effect on the next log call, because isEnabled reads this field each time.
   */
  public void setEnabled(boolean enabled) {
    Interceptable interceptable = $ic;
    if (interceptable == null || interceptable.invokeZ(1048577, this, enabled) == null) {
      this.enabled = enabled;
    }
  }

  private MobStatLogger() {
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
  public String getTag() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return (String) result.objValue;
      }
    }
    // Every line this logger writes carries this tag.
    return "BaiduMobStat";
  }

  @Override
  public boolean isEnabled() {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048578, this);
      if (result != null) {
        return result.booleanValue;
      }
    }
    return this.enabled;
  }

  static {
    // When the interceptor's flags ask for it, creation is skipped, and getInstance depends on the
    // interceptor for a result.
    ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
    initialization: {
      if (interceptable != null) {
        InterceptResult result = interceptable.invokeClinit(-1366709493, "Lcom/baidu/mobstat/y;");
        if (result != null) {
          Interceptable interceptor = result.interceptor;
          if (interceptor != null) {
            $ic = interceptor;
          }
          if ((result.flags & 1) != 0) {
            interceptable.invokePostClinit(-1366709493, "Lcom/baidu/mobstat/y;");
            break initialization;
          }
        }
      }
      // The only instance, built through the private constructor.
      instance = new MobStatLogger();
    }

  }
}
