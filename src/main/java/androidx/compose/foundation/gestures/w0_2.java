/*
 * No-argument function that returns DragGestureDetectorKt.h(), unless an interceptor stored in $ic
 * returns a non-null InterceptResult first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class w0_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke() {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      // When $ic is null, invokeV is never called and invoke goes straight to h().
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return DragGestureDetectorKt.h();
   }
}
