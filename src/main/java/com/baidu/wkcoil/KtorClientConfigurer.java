package com.baidu.wkcoil;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class KtorClientConfigurer implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object config) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, config);
      if (result != null) {
        return result.objValue;
      }
    }
    // The cast throws ClassCastException unless config is an io.ktor.client.HttpClientConfig. The result of
    // configureHttpClient is returned unchanged.
    CoilImageLoaderFactory.configureHttpClientPlugins((io.ktor.client.HttpClientConfig) config);
    return kotlin.Unit.INSTANCE;
  }
}
