package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NetworkClientConfigurer implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object validator) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, validator);
      if (result != null) {
        return result.objValue;
      }
    }
    // Only sets up the response validator. validator must be an io.ktor.client.plugins.HttpCallValidatorConfig, or the
    // cast throws ClassCastException.
    NetworkClient.configureResponseValidator((io.ktor.client.plugins.HttpCallValidatorConfig) validator);
    return kotlin.Unit.INSTANCE;
  }
}
