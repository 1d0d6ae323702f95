/*
 * Exposes CharSets.isAlpha as a UnaryFunction, so this character predicate can be passed where a
 * one-argument function object is expected.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CharIsAlpha implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result short-circuits the check.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // A non-Character argument fails the cast with ClassCastException.
    return CharSets.isAlpha((Character)value);
  }
}
