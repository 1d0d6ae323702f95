/*
 * Defers RetainedEffectKt.a on a UnaryFunction captured at construction. Because invoke has no
 * parameters, everything the call needs comes from the field.
 */
package androidx.compose.runtime.retain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class i_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final UnaryFunction a;

   public i_2(UnaryFunction block) {
      this.a = block;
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
      // Reached whenever $ic is null or its invokeV returns null; otherwise the interceptor's
      // objValue, possibly null, is returned.
      return RetainedEffectKt.a(a);
   }
}
