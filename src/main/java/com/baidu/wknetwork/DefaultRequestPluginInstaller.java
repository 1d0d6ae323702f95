/*
 * Wraps NetworkPluginKt.installDefaultRequest as a one-argument function with no state, so one
 * instance can be reused as the DefaultRequest configuration block; the Titan interceptor in $ic
 * may answer instead.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import io.ktor.client.plugins.DefaultRequest;

public final class DefaultRequestPluginInstaller implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object requestBuilder) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // Only a non-null InterceptResult skips installDefaultRequest, and its objValue is returned
    // even when that value is null.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, requestBuilder);
      if (result != null) {
        return result.objValue;
      }
    }
    // requestBuilder must be a DefaultRequest.DefaultRequestBuilder, or the cast throws ClassCastException. The
    // lambda answers Unit.
    NetworkPluginKt.installDefaultRequest((DefaultRequest.DefaultRequestBuilder) requestBuilder);
    return kotlin.Unit.INSTANCE;
  }
}
