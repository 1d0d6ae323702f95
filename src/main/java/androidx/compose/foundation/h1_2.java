/*
 * Stateless one-argument function that casts its input to Long and passes it to
 * MagnifierNode$onAttach$1.a, after first letting the static $ic hook supply the result.
 */
package androidx.compose.foundation;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h1_2
    implements UnaryFunction {
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object size) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    if (interceptable != null
        && (invokeL =
                interceptable.invokeL(1048576, this, size))
            != null) {
      return invokeL.objValue;
    }
    // A non-Long argument makes the cast throw ClassCastException, while null passes the cast
    // unchanged.
    return MagnifierNode$onAttach$1.a(
        (Long) size);
  }
}
