/*
 * Stateless function that receives a CompositionLocalAccessorScope and returns
 * BringIntoViewSpec_androidKt.a applied to it, with the static interceptor allowed to supply the
 * value instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.CompositionLocalAccessorScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class b0_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object scope) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, scope);
         if (result != null) {
            return result.objValue;
         }
      }
      // Any argument that is not a CompositionLocalAccessorScope fails the cast with
      // ClassCastException before the delegate runs.
      return BringIntoViewSpec_androidKt.a((CompositionLocalAccessorScope) scope);
   }
}
