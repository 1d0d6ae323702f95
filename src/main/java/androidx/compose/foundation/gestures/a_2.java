/*
 * Stateless one-argument function that casts its argument to Float and returns
 * AnchoredDraggableDefaults.a of it, unless the static interceptor returns a non-null result
 * first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class a_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object value) {
      // Copying the static hook to a local keeps the null check and the call on the same object.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, value);
         if (result != null) {
            return result.objValue;
         }
      }
      return AnchoredDraggableDefaults.a((Float) value);
   }
}
