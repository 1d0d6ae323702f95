/*
 * Two-argument function bound to a ScrollableNode: both arguments are cast to Float and passed
 * with the node to ScrollableNode.c, whose result is returned unless the static interceptor
 * answers first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.BinaryFunction;

public final class f2_2 implements BinaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ScrollableNode a;


   public f2_2(ScrollableNode scrollableNode) {
      this.a = scrollableNode;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // invokeLL is the hook for two object arguments, receiving both raw arguments before any
         // cast.
         InterceptResult result = interceptable.invokeLL(1048576, this, first, second);
         if (result != null) {
            return result.objValue;
         }
      }
      return ScrollableNode.c(a, (Float) first, (Float) second);
   }
}
