/*
 * Three-argument function that holds one UnaryFunction and forwards it, along with the invoke
 * arguments, to DragGestureDetectorKt.o. The first two arguments are cast to PointerInputChange
 * and the third to Offset, in that order. The $ic interceptor may supply the result instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.TernaryFunction;
import functions.UnaryFunction;

public final class r0_2 implements TernaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Set once by the constructor and passed as the leading argument of o on every call.
    */
   public final UnaryFunction a;

   public r0_2(UnaryFunction pointerHandler) {
      this.a = pointerHandler;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLLL(1048576, this, first, second, third);
         if (result != null) {
            return result.objValue;
         }
      }
      return DragGestureDetectorKt.o(this.a, (PointerInputChange)first, (PointerInputChange)second, (Offset)third);
   }
}
