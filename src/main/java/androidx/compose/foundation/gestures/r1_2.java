/*
 * One-argument function that casts its argument to Long and returns
 * NonTouchScrollingLogicKt$busyReceive$2$job$1.a on it, unless the $ic interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class r1_2 implements UnaryFunction {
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
      // The cast is to the boxed Long, so a null argument reaches a unchanged, while a non-Long
      // argument throws ClassCastException.
      return NonTouchScrollingLogicKt$busyReceive$2$job$1.a((Long)arg);
   }
}
