package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.serialization.json.JsonBuilder;

import composablefunctions.UnaryFunction;

public final class NetworkPluginCallInstaller implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object data) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, data);
      if (result != null) {
        return result.objValue;
      }
    }
    // Only configures JSON for a JsonBuilder. Any other argument type makes the cast throw
    // ClassCastException before configureJson runs.
    NetworkPluginKt.configureJson((JsonBuilder) data);
    return kotlin.Unit.INSTANCE;
  }
}
