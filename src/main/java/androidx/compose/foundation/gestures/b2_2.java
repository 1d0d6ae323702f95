/*
 * Stateless function from a PointerType to the result of ScrollableKt.a, consulted through the
 * static interceptor first; a non-null InterceptResult ends the call with its objValue.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.input.pointer.PointerType;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class b2_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;


   @Override
   public final Object invoke(Object pointerType) {
      // The hook sees this instance and the raw argument, before any cast.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, pointerType);
         if (result != null) {
            return result.objValue;
         }
      }
      return ScrollableKt.a((PointerType) pointerType);
   }
}
