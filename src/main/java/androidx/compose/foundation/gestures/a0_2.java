/*
 * Captures a priority queue and a request so a later one-argument call can hand both, plus the
 * argument cast to Throwable, to BringIntoViewRequestPriorityQueue.a, unless the static
 * interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class a0_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final BringIntoViewRequestPriorityQueue a;
   public final ContentInViewNode.Request b;


   public a0_2(BringIntoViewRequestPriorityQueue priorityQueue, ContentInViewNode.Request request) {
      this.a = priorityQueue;
      this.b = request;
   }

   @Override
   public final Object invoke(Object cause) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, cause);
         // A non-null result from the hook ends the call with its objValue; a null result falls
         // through to the normal delegation.
         if (result != null) {
            return result.objValue;
         }
      }
      return BringIntoViewRequestPriorityQueue.a(a, b, (Throwable) cause);
   }
}
