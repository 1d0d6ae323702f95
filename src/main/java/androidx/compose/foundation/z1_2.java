/*
 * Zero-argument function bound to a ScrollState that returns ScrollState.c of it, letting the
 * static interceptor return its own non-null result instead.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class z1_2 implements NullaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * The field is final, so each call refers to the ScrollState passed to the constructor.
    */
   public final ScrollState a;


   public z1_2(ScrollState scrollState) {
      this.a = scrollState;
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
      return ScrollState.c(a);
   }
}
