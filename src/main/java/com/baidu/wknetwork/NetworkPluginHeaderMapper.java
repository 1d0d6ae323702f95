/*
 * Feeds a kotlinx.serialization JsonBuilder to NetworkPluginKt.configureJson and returns Unit, the
 * same call NetworkPluginCallInstaller makes, so either can act as a Json configuration block.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.serialization.json.JsonBuilder;

import composablefunctions.UnaryFunction;

public final class NetworkPluginHeaderMapper implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object responseData) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    // When the interceptor returns null, configureJson still runs, so the builder is configured on
    // that path.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, responseData);
      if (result != null) {
        return result.objValue;
      }
    }
    // responseData must be a JsonBuilder, or the cast throws ClassCastException.
    NetworkPluginKt.configureJson((JsonBuilder) responseData);
    return kotlin.Unit.INSTANCE;
  }
}
