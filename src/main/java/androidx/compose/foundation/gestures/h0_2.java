/*
 * Stateless zero-argument function returning DragGestureDetectorKt.k(), or the static
 * interceptor's objValue when the hook is set and returns non-null.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class h0_2 implements NullaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      // No captured values or arguments reach the delegate.
      return DragGestureDetectorKt.k();
   }
}
