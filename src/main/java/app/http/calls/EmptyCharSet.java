/*
 * Defers CharSets.emptySet() behind a no-argument function, so the value is produced only when,
 * and each time, invoke is called.
 */
package app.http.calls;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class EmptyCharSet implements NullaryFunction {
  public static Interceptable $ic;
  
  public transient FieldHolder $fh;
  
  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    // A non-null hook result is returned instead of calling emptySet.
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeV(1048576, this);
      if (result != null) {
        return result.objValue;
      }
    }
    return CharSets.emptySet();
  }
}
