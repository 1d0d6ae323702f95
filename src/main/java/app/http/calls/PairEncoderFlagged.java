/*
 * Binds a boolean to ParameterFormatting.formatPair so that pairs can be formatted through the
 * one-argument UnaryFunction interface, with the flag fixed per instance.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlin.Pair;

public final class PairEncoderFlagged implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * Passed as the first argument to formatPair on every call; two instances with different values
   * format the same pair through the same method.
   */
  public final boolean strict;
  
  public PairEncoderFlagged(boolean strict) {
    this.strict = strict;
  }
  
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
    // A non-Pair argument throws ClassCastException at the cast.
    return ParameterFormatting.formatPair(this.strict, (Pair)value);
  }
}
