/*
 * Wraps another UnaryFunction so that each call passes it, together with the incoming buffer, to
 * UrlEncoding.mapChained, and returns whatever that method returns.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ChainedCharMapper implements UnaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * Set once at construction and final; it is handed to mapChained on every call rather than
   * invoked here.
   */
  public final UnaryFunction inner;
  
  public ChainedCharMapper(UnaryFunction inner) {
    this.inner = inner;
  }
  
  @Override
  public final Object invoke(Object value) {
    Interceptable interceptable = $ic;
    // If a hook is installed in $ic and returns a non-null InterceptResult, its objValue is
    // returned and the normal body is skipped; no hook or a null result falls through.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeL(1048576, this, value);
      if (result != null) {
        return result.objValue;
      }
    }
    // The argument must be a kotlinx.io.Buffer; anything else throws ClassCastException.
    return UrlEncoding.mapChained(this.inner, (kotlinx.io.Buffer)value);
  }
}
