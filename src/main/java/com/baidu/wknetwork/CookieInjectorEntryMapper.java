/*
 * Maps one map entry to the value NetworkPluginKt.formatCookieEntry builds from it, wherever a
 * one-argument function is expected.
 */
package com.baidu.wknetwork;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import java.util.Map;

public final class CookieInjectorEntryMapper implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public CookieInjectorEntryMapper() {}

  @Override
  public final Object invoke(Object entry) {
    // Titan hotfix hook
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, entry);
      if (result != null) {
        return result.objValue;
      }
    }
    // Unlike the Unit-returning adapters, this returns the formatted value; the generic cast is
    // unchecked, so only a non-Map.Entry fails here.
    return NetworkPluginKt.formatCookieEntry(
        (Map.Entry<String, String>) entry);
  }
}
