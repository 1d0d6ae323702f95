/*
 * Stateless function that casts its argument to PointerType and returns Draggable2DElement.a of
 * it, letting the static interceptor supply a value instead when it returns non-null.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class e1_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object pointerType) {
      Interceptable interceptable = $ic;
      // invokeL is the hook for one object argument; it sees the argument before the cast.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, pointerType);
         if (result != null) {
            return result.objValue;
         }
      }
      return Draggable2DElement.a((PointerType) pointerType);
   }
}
