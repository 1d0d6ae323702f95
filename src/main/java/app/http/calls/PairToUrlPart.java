/*
 * Form-URL-encodes one kotlin Pair at a time through Ktor's formUrlEncode, exposed as a
 * UnaryFunction.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import kotlin.Pair;

public final class PairToUrlPart implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result replaces the encoding below.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // Wrapping the pair in a one-element list reuses the list encoder; with a single element, no
    // '&' separator appears in the output.
    return io.ktor.http.HttpUrlEncodedKt.formUrlEncode(java.util.Collections.singletonList((Pair)value));
  }
}
