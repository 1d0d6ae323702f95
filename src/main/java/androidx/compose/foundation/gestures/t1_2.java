/*
 * One-argument function that casts its argument to Long and returns OffsetSmoother.a on it, with
 * the $ic interceptor consulted first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class t1_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object arg) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, arg);
         if (result != null) {
            return result.objValue;
         }
      }
      // A null argument passes the Long cast unchanged. An argument of any other non-Long type
      // throws ClassCastException here.
      return OffsetSmoother.a((Long)arg);
   }
}
