/*
 * Stateless function that casts its argument to Offset and returns DragGestureDetectorKt.q of it;
 * a non-null result from the static interceptor is returned instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class g0_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object offset) {
      Interceptable interceptable = $ic;
      // Only a null result from the hook falls through to the delegate.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, offset);
         if (result != null) {
            return result.objValue;
         }
      }
      return DragGestureDetectorKt.q((Offset) offset);
   }
}
