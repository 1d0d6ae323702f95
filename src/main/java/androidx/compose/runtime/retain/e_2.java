/*
 * Pairs a RetainedValueHolder with a RetainedValuesStore. When invoked with no arguments, it
 * returns RetainKt.a applied to both, unless the static interceptor supplies the result.
 */
package androidx.compose.runtime.retain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class e_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final RetainedValueHolder a;
   public final RetainedValuesStore b;

   public e_2(RetainedValueHolder holder, RetainedValuesStore store) {
      this.a = holder;
      this.b = store;
   }

   @Override
   public final Object invoke() {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      // The holder goes first and the store second, matching the constructor order; both are fixed
      // references, read at each call.
      return RetainKt.a(a, b);
   }
}
