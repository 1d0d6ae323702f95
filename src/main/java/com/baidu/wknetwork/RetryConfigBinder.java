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

  public RetryConfigBinder(int i) {
    retryLimit = i;
  }

  @Override
  public final Object invoke(Object obj) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, obj);
      if (result != null) {
        return result.objValue;
      }
    }
    // The limit is passed on without any check here. obj must be an HttpRequestRetryConfig, or the
    // cast throws ClassCastException.
    NetworkClient.configureRetry(retryLimit, (HttpRequestRetryConfig) obj);
    return kotlin.Unit.INSTANCE;
  }
}
