/*
 * One-argument function that holds a BinaryFunction and forwards it, with the argument cast to
 * PointerInputChange, to DragGestureDetectorKt$detectDragGesturesAfterLongPress$5.a. The $ic
 * interceptor is consulted first, and its non-null result is returned instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.BinaryFunction;
import functions.UnaryFunction;

public final class y0_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Set once by the constructor and passed unchanged as the leading argument on every invoke.
    */
   public final BinaryFunction a;

   public y0_2(BinaryFunction pointerHandler) {
      this.a = pointerHandler;
   }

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
      return DragGestureDetectorKt$detectDragGesturesAfterLongPress$5.a(this.a, (PointerInputChange)arg);
   }
}
