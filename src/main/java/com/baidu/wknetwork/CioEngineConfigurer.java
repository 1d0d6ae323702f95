package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CioEngineConfigurer implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object cioConfig) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, cioConfig);
      if (result != null) {
        return result.objValue;
      }
    }
    // cioConfig must be an io.ktor.client.engine.cio.CIOEngineConfig, or the cast throws ClassCastException.
    // configureEngine returns nothing, so the lambda answers Unit.
    HttpClientSetup.configureEngine((io.ktor.client.engine.cio.CIOEngineConfig) cioConfig);
    return kotlin.Unit.INSTANCE;
  }
}
