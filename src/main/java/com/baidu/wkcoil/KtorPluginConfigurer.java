package com.baidu.wkcoil;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.client.plugins.HttpTimeoutConfig;

public final class KtorPluginConfigurer implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object timeout) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, timeout);
      if (result != null) {
        return result.objValue;
      }
    }
    // The cast throws ClassCastException unless timeout is an HttpTimeoutConfig. Whatever configureTimeouts
    // returns is passed back to the caller unchanged.
    CoilImageLoaderFactory.installTimeouts((HttpTimeoutConfig) timeout);
    return kotlin.Unit.INSTANCE;
  }
}
