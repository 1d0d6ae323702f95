/*
 * Adapts UrlEncoding.appendByte to the one-argument UnaryFunction shape, binding a StringBuilder
 * and a space-handling flag at construction so each call supplies only the byte.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CharAppender implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * The same final instance is passed to appendByte on every call.
   */
  public final StringBuilder builder;
  
  public final boolean spaceAsPlus;
  
  public CharAppender(StringBuilder builder, boolean spaceAsPlus) {
    this.builder = builder;
    this.spaceAsPlus = spaceAsPlus;
  }
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // A non-null hook result short-circuits the call with its objValue; otherwise the byte is
    // appended below.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // The argument must be a Byte; any other type fails the cast with ClassCastException before
    // appendByte runs.
    return UrlEncoding.appendByte(this.builder, this.spaceAsPlus, (Byte)value);
  }
}
