package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.functional.ResponseData;

import composablefunctions.UnaryFunction;

public final class NetworkPluginHeaderMapper implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object responseData) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, responseData);
      if (result != null) {
        return result.objValue;
      }
    }
    // Delegates to JsonDefaults.configureJson, not NetworkPluginKt.configureJson. responseData
    // must be a ResponseData, or the cast throws ClassCastException.
    return JsonDefaults.configureJson((ResponseData) responseData);
  }
}
