/*
 * Captures five values at construction and passes them, together with the single invoke argument,
 * to AnchoredDraggableState.Companion.h. The values reach h in a fixed order on every call. When
 * the $ic interceptor is set and returns a non-null result, that result replaces the call to h.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;
import functions.UnaryFunction;

public final class p_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * The five final fields are set once in the constructor. They are passed to h in the order a
    * through e, which matches the constructor's parameter order.
    */
   public final UnaryFunction a;
   public final NullaryFunction b;
   public final AnimationSpec c;
   public final DecayAnimationSpec d;
   public final UnaryFunction e;

   public p_2(UnaryFunction positionalThresholdFn, NullaryFunction velocityThresholdFn, AnimationSpec animationSpec, DecayAnimationSpec decayAnimationSpec, UnaryFunction onSettled) {
      this.a = positionalThresholdFn;
      this.b = velocityThresholdFn;
      this.c = animationSpec;
      this.d = decayAnimationSpec;
      this.e = onSettled;
   }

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
      return ((AnchoredDraggableState.Companion) null).h(this.a, this.b, this.c, this.d, this.e, arg);
   }
}
