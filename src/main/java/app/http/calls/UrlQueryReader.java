/*
 * Defers a call to the static Url.f on a Url captured at construction, exposing it as a
 * no-argument function that runs only when, and each time, invoke is called.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import io.ktor.http.Url;

public final class UrlQueryReader implements NullaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * Final and set once; every invoke passes this same Url.
   */
  public final Url url;
  
  public UrlQueryReader(Url url) {
    this.url = url;
  }
  
  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned instead of calling Url.f.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    return Url.f(this.url);
  }
}
