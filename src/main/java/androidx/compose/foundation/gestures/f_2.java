/*
 * Stateless function casting its argument to Integer and returning AnchoredDraggableKt.a of it,
 * unless the static interceptor returns a non-null result first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class f_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object value) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, value);
         if (result != null) {
            return result.objValue;
         }
      }
      // A non-Integer argument, such as a Float, throws ClassCastException here.
      return AnchoredDraggableKt.a((Integer) value);
   }
}
