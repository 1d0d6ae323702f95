/*
 * Stateless no-argument function that returns OverscrollConfiguration_androidKt.a(). If the static
 * $ic hook is set and returns a non-null result, that result's objValue is returned instead.
 */
package androidx.compose.foundation;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class n1_2
    implements NullaryFunction {
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    if (interceptable != null
        && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return invokeV.objValue;
    }
    return OverscrollConfiguration_androidKt.a();
  }
}
