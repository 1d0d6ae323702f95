/*
 * Binds two flags and a StringBuilder so that UrlEncoding.appendByteFlagged can be called through
 * the one-argument UnaryFunction interface with only the byte supplied per call.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CharAppenderFlagged implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  public final boolean first;
  
  public final StringBuilder builder;
  
  public final boolean trailing;
  
  /**
   * Arguments arrive as first, builder, trailing and are forwarded in that same order; swapping
   * the two booleans still compiles, so callers must keep them apart.
   */
  public CharAppenderFlagged(boolean first, StringBuilder builder, boolean trailing) {
    this.first = first;
    this.builder = builder;
    this.trailing = trailing;
  }
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result replaces the normal call; otherwise the flagged append runs.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // A non-Byte argument throws ClassCastException at this cast.
    return UrlEncoding.appendByteFlagged(this.first, this.builder, this.trailing, (Byte)value);
  }
}
