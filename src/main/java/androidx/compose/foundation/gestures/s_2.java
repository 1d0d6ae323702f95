/*
 * One-argument function that stores a UnaryFunction and returns AnchoredDraggableState.Companion.g
 * applied to it and the raw invoke argument, unless the $ic interceptor supplies the result.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class s_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Fixed at construction and passed to g before the argument. The argument itself is not cast.
    */
   public final UnaryFunction a;

   public s_2(UnaryFunction anchorProvider) {
      this.a = anchorProvider;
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
      return ((AnchoredDraggableState.Companion) null).g(this.a, arg);
   }
}
