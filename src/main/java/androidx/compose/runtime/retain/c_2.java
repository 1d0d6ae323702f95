/*
 * Has no state; each invoke returns the result of ManagedRetainedValuesStoreKt.a(), or the
 * interceptor's objValue when $ic is set and gives a non-null InterceptResult.
 */
package androidx.compose.runtime.retain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class c_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke() {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         // A null InterceptResult falls through to the default call below.
         if (result != null) {
            return result.objValue;
         }
      }
      return ManagedRetainedValuesStoreKt.a();
   }
}
