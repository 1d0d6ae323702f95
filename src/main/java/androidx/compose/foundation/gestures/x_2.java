/*
 * No-argument function bound to one AnchoredDraggableState: invoke returns
 * AnchoredDraggableState$anchoredDrag$4.a on that state, unless the $ic interceptor yields a
 * non-null result.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.NullaryFunction;

public final class x_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final AnchoredDraggableState a;

   public x_2(AnchoredDraggableState dragState) {
      this.a = dragState;
   }

   @Override
   public final Object invoke() {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      // Because $ic was copied into a local, the null test and the invokeV call see the same
      // interceptor even if the static field is reassigned between them.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return AnchoredDraggableState$anchoredDrag$4.a(this.a);
   }
}
