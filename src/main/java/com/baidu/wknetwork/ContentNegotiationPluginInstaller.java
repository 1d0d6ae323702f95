/*
 * Adapts NetworkPluginKt.configureContentNegotiation to a one-argument function with no state,
 * casting the untyped argument and returning Unit, unless the Titan interceptor in $ic returns a
 * non-null result first.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ContentNegotiationPluginInstaller implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object negotiationConfig) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // A null InterceptResult means the interceptor declined, so the cast and configuration below
    // still run.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, negotiationConfig);
      if (result != null) {
        return result.objValue;
      }
    }
    // negotiationConfig must be an io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig, or the cast
    // throws ClassCastException. The lambda answers Unit.
    NetworkPluginKt.configureContentNegotiation(
        (io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig) negotiationConfig);
    return kotlin.Unit.INSTANCE;
  }
}
