/*
 * Defers a call to the static Url.d on a list of segments captured at construction, exposing it as
 * a no-argument function that runs each time invoke is called.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

import io.ktor.http.Url;

import java.util.List;

public final class SegmentsToPath implements NullaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  /**
   * The reference is stored without copying, so changes the creator makes to the list before
   * invoke are seen by that call.
   */
  public final List segments;
  
  public SegmentsToPath(List segments) {
    this.segments = segments;
  }
  
  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned instead of calling Url.d.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    return Url.d(this.segments);
  }
}
