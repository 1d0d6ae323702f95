/*
 * Binds a State so a one-argument call with an Offset is passed, together with that State, to
 * Scrollable2DStateKt.a, returning its result unless the static interceptor returns a non-null
 * result first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class a2_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final State a;


   public a2_2(State offsetState) {
      this.a = offsetState;
   }

   @Override
   public final Object invoke(Object offset) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, offset);
         if (result != null) {
            return result.objValue;
         }
      }
      // The Offset cast is checked here, so a wrong argument type fails at this call before the
      // delegate runs.
      return Scrollable2DStateKt.a(a, (Offset) offset);
   }
}
