/*
 * Supplies CharSets.unreservedSet() on demand as a no-argument function; each invoke calls it
 * again, so whether the same object comes back each time is up to that method.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class CharSetUnreserved implements NullaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    // With no argument to forward, the hook is asked with invokeV; a non-null result wins.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    return CharSets.unreservedSet();
  }
}
