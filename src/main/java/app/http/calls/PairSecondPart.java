/*
 * Exposes ParameterFormatting.formatSecond as a UnaryFunction over kotlin Pair values, so it can
 * be handed to code that maps a sequence of pairs one at a time.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlin.Pair;

public final class PairSecondPart implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result replaces the formatting below.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // Any argument that is not a Pair fails this cast with ClassCastException.
    return ParameterFormatting.formatSecond((Pair)value);
  }
}
