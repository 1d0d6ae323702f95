/*
 * One-argument function that casts its argument to PointerInputChange and returns
 * TransformableKt$detectNonTouchGestures$2.c on it, unless the static $ic interceptor yields a
 * non-null result first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class q2_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object arg) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      // Reading $ic into a local just above keeps the null test and the invokeL call on the same
      // interceptor, even if the static field is reassigned in between.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, arg);
         if (result != null) {
            return result.objValue;
         }
      }
      return TransformableKt$detectNonTouchGestures$2.c((PointerInputChange)arg);
   }
}
