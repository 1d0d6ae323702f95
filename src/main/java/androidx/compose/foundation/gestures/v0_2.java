/*
 * One-argument function that casts its argument to PointerInputChange and returns
 * DragGestureDetectorKt.m on it, unless an interceptor in $ic returns a non-null result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class v0_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object arg) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, arg);
         if (result != null) {
            return result.objValue;
         }
      }
      // Reached when $ic is null or invokeL gave null. A null argument survives the cast and
      // reaches m.
      return DragGestureDetectorKt.m((PointerInputChange)arg);
   }
}
