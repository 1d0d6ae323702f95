/*
 * Defers a call to RetainContentPresenceIndicator.a on one indicator chosen at construction, so it
 * can be passed around as a no-argument function. The static interceptor may answer invoke first.
 */
package androidx.compose.runtime.retain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class d_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final RetainContentPresenceIndicator a;

   public d_2(RetainContentPresenceIndicator indicator) {
      this.a = indicator;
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
      // The same indicator is used on every invoke, since the field is final.
      return RetainContentPresenceIndicator.a(a);
   }
}
