/*
 * Lets ParameterFormatting.formatMatch be passed as a one-argument function over regex match
 * results.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

/**
 * The argument is cast to kotlin.text.MatchResult before ParameterFormatting.formatMatch; any other type
 * throws ClassCastException.
 */
public final class StringListFormatter implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned before the cast, so with a hook installed, an argument of
    // another type need not fail.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    return ParameterFormatting.formatMatch((kotlin.text.MatchResult)value);
  }
}
