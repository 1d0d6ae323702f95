/*
 * Two-argument function bound to a Scrollable2DNode: invoke casts both arguments to Float and
 * returns Scrollable2DNode.c(node, first, second), unless the $ic interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.BinaryFunction;

public final class x1_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Fixed by the constructor and passed as the explicit first argument of the static c on every
    * call.
    */
   public final Scrollable2DNode a;

   public x1_2(Scrollable2DNode scrollableNode) {
      this.a = scrollableNode;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, first, second);
         if (result != null) {
            return result.objValue;
         }
      }
      return Scrollable2DNode.c(this.a, (Float)first, (Float)second);
   }
}
