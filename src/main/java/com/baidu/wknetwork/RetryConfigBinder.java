package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.client.plugins.HttpRequestRetryConfig;

/**
 * Captures retryLimit so NetworkClient.configureRetry fits the one-argument callback shape.
 */
public final class RetryConfigBinder implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final int retryLimit;

  public RetryConfigBinder(int limit) {
    retryLimit = limit;
  }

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
    // The limit is passed on without any check here. config must be an HttpRequestRetryConfig, or
    // the cast throws ClassCastException.
    NetworkClient.configureRetry(retryLimit, (HttpRequestRetryConfig) config);
    return kotlin.Unit.INSTANCE;
  }
}
