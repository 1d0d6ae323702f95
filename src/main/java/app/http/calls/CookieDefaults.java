/*
 * Returns the result of the static Cookie.a() through the no-argument function interface,
 * deferring that call until invoke runs; nothing is computed here.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import io.ktor.http.Cookie;

public final class CookieDefaults implements NullaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned in place of the Cookie call.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    return Cookie.a();
  }
}
