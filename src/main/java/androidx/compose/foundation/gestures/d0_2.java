/*
 * Zero-argument function that captures a ContentInViewNode, an UpdatableAnimationState and a
 * BringIntoViewSpec and, when called, returns ContentInViewNode$launchAnimation$2$1.a of those
 * three, unless the static interceptor returns a non-null result.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class d0_2 implements NullaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ContentInViewNode a;
   public final UpdatableAnimationState b;
   public final BringIntoViewSpec c;


   public d0_2(ContentInViewNode contentInViewNode, UpdatableAnimationState animationState, BringIntoViewSpec bringIntoViewSpec) {
      this.a = contentInViewNode;
      this.b = animationState;
      this.c = bringIntoViewSpec;
   }

   @Override
   public final Object invoke() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // The no-argument hook variant invokeV matches this parameterless invoke; the hook
         // receives only this instance.
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return ContentInViewNode$launchAnimation$2$1.a(a, b, c);
   }
}
