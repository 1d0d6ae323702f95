/*
 * Three-argument function holding no state: invoke casts its arguments to PointerInputChange,
 * PointerInputChange and Offset and returns DragGestureDetectorKt.p on them. The $ic interceptor
 * gets the first chance to supply the result.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.TernaryFunction;

public final class u0_2 implements TernaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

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
      // Argument order matters: the two PointerInputChange values come first and the Offset last.
      // A mismatch throws ClassCastException.
      return DragGestureDetectorKt.p((PointerInputChange)first, (PointerInputChange)second, (Offset)third);
   }
}
