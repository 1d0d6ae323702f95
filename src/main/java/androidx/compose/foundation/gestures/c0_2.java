/*
 * Captures a ContentInViewNode, an UpdatableAnimationState, a Job and a NestedScrollScope so a
 * later call with a Float passes all four plus that value to
 * ContentInViewNode$launchAnimation$2$1.b, unless the static interceptor returns a non-null result
 * first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

import kotlinx.coroutines.Job;

public final class c0_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ContentInViewNode a;
   public final UpdatableAnimationState b;
   public final Job c;
   public final NestedScrollScope d;


   public c0_2(ContentInViewNode contentInViewNode, UpdatableAnimationState animationState, Job job, NestedScrollScope nestedScope) {
      this.a = contentInViewNode;
      this.b = animationState;
      this.c = job;
      this.d = nestedScope;
   }

   @Override
   public final Object invoke(Object value) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, value);
         if (result != null) {
            return result.objValue;
         }
      }
      // The four captured references are final, so repeated calls share the same node, animation
      // state, job and scope.
      return ContentInViewNode$launchAnimation$2$1.b(a, b, c, d, (Float) value);
   }
}
