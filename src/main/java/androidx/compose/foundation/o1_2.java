/*
 * Stateless one-argument function that casts its input to CompositionLocalAccessorScope and
 * returns OverscrollKt.a for it. The static $ic hook can supply the result first.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o1_2
    implements UnaryFunction {
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object accessorScope) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    if (interceptable != null
        && (invokeL =
                interceptable.invokeL(1048576, this, accessorScope)) != null) {
      return invokeL.objValue;
    }
    // An argument of another type fails here with ClassCastException.
    return OverscrollKt.a(
        (CompositionLocalAccessorScope) accessorScope);
  }
}
