/*
 * Stateless function passing its argument uncast to AnchoredDraggableKt.e and returning the
 * result, unless the static interceptor returns a non-null result first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class d_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object value) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, value);
         if (result != null) {
            return result.objValue;
         }
      }
      // Without a cast, any argument type and null reach the delegate unchanged.
      return AnchoredDraggableKt.e(value);
   }
}
