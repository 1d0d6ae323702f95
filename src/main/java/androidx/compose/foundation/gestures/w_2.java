/*
 * No-argument function bound to one AnchoredDraggableState: invoke returns
 * AnchoredDraggableState$anchoredDrag$2.a applied to that state, unless the $ic interceptor
 * supplies a non-null result.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class w_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Fixed at construction, so every call uses the same state object rather than one passed in per
    * call.
    */
   public final AnchoredDraggableState a;

   public w_2(AnchoredDraggableState dragState) {
      this.a = dragState;
   }

   @Override
   public final Object invoke() {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return AnchoredDraggableState$anchoredDrag$2.a(this.a);
   }
}
