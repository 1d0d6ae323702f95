/*
 * Wraps a two-argument drag callback as a one-argument function over PointerInputChange, passing
 * the callback and the change to DragGestureDetectorKt$detectVerticalDragGestures$5.b and
 * returning its result when the static interceptor does not answer.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.BinaryFunction;
import functions.UnaryFunction;

public final class c1_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final BinaryFunction a;


   public c1_2(BinaryFunction onDrag) {
      // The field is final, so the same callback is used for every change this instance delegates.
      this.a = onDrag;
   }

   @Override
   public final Object invoke(Object change) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, change);
         if (result != null) {
            return result.objValue;
         }
      }
      return DragGestureDetectorKt$detectVerticalDragGestures$5.b(a, (PointerInputChange) change);
   }
}
