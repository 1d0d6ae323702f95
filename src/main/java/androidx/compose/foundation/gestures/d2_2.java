/*
 * Zero-argument function bound to a ScrollableNode; calling it returns ScrollableNode.d of that
 * node, or the interceptor's objValue when the static hook is set and returns non-null.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class d2_2 implements NullaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ScrollableNode a;


   public d2_2(ScrollableNode scrollableNode) {
      this.a = scrollableNode;
   }

   @Override
   public final Object invoke() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // invokeV matches the no-argument signature and passes only this instance to the hook.
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return ScrollableNode.d(a);
   }
}
