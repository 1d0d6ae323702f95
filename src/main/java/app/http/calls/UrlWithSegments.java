/*
 * Defers a call to the static Url.b with a segment list and a Url, both captured at construction,
 * exposing it as a no-argument function that runs each time invoke is called.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import io.ktor.http.Url;

import java.util.List;

public final class UrlWithSegments implements NullaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  public final List segments;
  
  public final Url url;
  
  /**
   * The constructor takes segments first and url second, and Url.b receives them in the same
   * order.
   */
  public UrlWithSegments(List segments, Url url) {
    this.segments = segments;
    this.url = url;
  }
  
  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned instead of calling Url.b.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    // The list is passed by reference, so any change made to it after construction is visible
    // here.
    return Url.b(this.segments, this.url);
  }
}
