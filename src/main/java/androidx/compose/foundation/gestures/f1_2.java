/*
 * Binds a State so a one-argument call with an Offset returns Draggable2DKt.b of that State and
 * the Offset; the static interceptor can return its own result in place of that.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class f1_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final State a;


   /**
    * The State is stored as given and shared by every delegated call of this instance.
    */
   public f1_2(State state) {
      this.a = state;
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
      return Draggable2DKt.b(a, (Offset) offset);
   }
}
