/*
 * Stateless function whose invoke() returns SafeActivityEmbeddingComponentProvider.q(); the only
 * other path is a non-null InterceptResult from the static $ic interceptor, whose objValue is
 * returned instead.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b2_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return SafeActivityEmbeddingComponentProvider.q();
   }
}
