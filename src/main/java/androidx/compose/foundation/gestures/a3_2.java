/*
 * Pairs an UpdatableAnimationState with a block so a one-argument call carrying a frame time as a
 * Long is forwarded with both to UpdatableAnimationState.a; the static interceptor, when set and
 * answering non-null, replaces that result.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class a3_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final UpdatableAnimationState a;
   public final UnaryFunction b;


   public a3_2(UpdatableAnimationState animationState, UnaryFunction block) {
      this.a = animationState;
      this.b = block;
   }

   @Override
   public final Object invoke(Object frameTime) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, frameTime);
         if (result != null) {
            return result.objValue;
         }
      }
      // The boxed Long is passed on as is; the cast only checks its type.
      return UpdatableAnimationState.a(a, b, (Long) frameTime);
   }
}
