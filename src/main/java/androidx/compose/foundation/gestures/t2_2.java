/*
 * Four-argument function bound to a Compose State: invoke forwards that State plus its arguments,
 * cast as Offset, Float, Offset and Float, to TransformableStateKt.c and returns the result. The
 * $ic interceptor may answer instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.FourArgFunction;

public final class t2_2 implements FourArgFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Holds the same State object for the function's whole life. Each call passes the State itself,
    * not a snapshot of its value.
    */
   public final State a;

   public t2_2(State stateHolder) {
      this.a = stateHolder;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLLLL(1048576, this, first, second, third, fourth);
         if (result != null) {
            return result.objValue;
         }
      }
      return TransformableStateKt.c(this.a, (Offset)first, (Float)second, (Offset)third, (Float)fourth);
   }
}
