/*
 * Zero-argument function that captures a Density and, when called, returns AnchoredDraggableKt.d
 * of it, unless the static interceptor returns a non-null result first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class g_2 implements NullaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Density a;


   public g_2(Density density) {
      // The reference is fixed here; later calls see this Density object, not a newer one from the
      // caller.
      this.a = density;
   }

   @Override
   public final Object invoke() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return AnchoredDraggableKt.d(a);
   }
}
