/*
 * One-argument function that keeps a NullaryFunction from its constructor and passes it, with the
 * argument cast to PointerInputChange, to DragGestureDetectorKt.i. When the $ic interceptor is
 * installed and returns non-null, its result replaces that call.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;
import functions.UnaryFunction;

public final class s0_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Set once in the constructor and handed to i unchanged on every invoke.
    */
   public final NullaryFunction a;

   public s0_2(NullaryFunction onStart) {
      this.a = onStart;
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
      return DragGestureDetectorKt.i(this.a, (PointerInputChange)arg);
   }
}
