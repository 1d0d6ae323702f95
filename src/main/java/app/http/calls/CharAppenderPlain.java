/*
 * Exposes UrlEncoding.appendBytePlain as a UnaryFunction bound to one StringBuilder, so each call
 * supplies only the byte and needs no flags.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CharAppenderPlain implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * Final and shared with the creator; every call passes this same builder.
   */
  public final StringBuilder builder;
  
  public CharAppenderPlain(StringBuilder builder) {
    this.builder = builder;
  }
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned in place of the append below.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // The argument must be a Byte, or the cast throws ClassCastException.
    return UrlEncoding.appendBytePlain(this.builder, (Byte)value);
  }
}
