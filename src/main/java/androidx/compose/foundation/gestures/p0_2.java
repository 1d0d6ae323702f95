/*
 * Supplies a no-argument function whose invoke returns DragGestureDetectorKt.s(), unless an
 * interceptor stored in $ic returns a non-null result first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class p0_2 implements NullaryFunction {
   /**
    * This field is static, so one interceptor set here applies to every instance at once. When it
    * is null, invoke always goes straight to the delegate.
    */
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke() {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return DragGestureDetectorKt.s();
   }
}
