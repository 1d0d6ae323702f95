package com.baidu.wkcoil;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class KtorLoggingConfigurer implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object loggingConfig) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, loggingConfig);
      if (result != null) {
        return result.objValue;
      }
    }
    // The cast throws ClassCastException unless loggingConfig is an
    // io.ktor.client.plugins.logging.LoggingConfig. The result of configureLogging is returned unchanged.
    CoilImageLoaderFactory.installLogging((io.ktor.client.plugins.logging.LoggingConfig) loggingConfig);
    return kotlin.Unit.INSTANCE;
  }
}
