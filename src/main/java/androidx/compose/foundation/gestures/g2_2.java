/*
 * Binds a NestedScrollScope and a ScrollingLogic so a one-argument call with a DragEvent.DragDelta
 * passes all three to ScrollableNode$drag$2$1.a and returns its result, unless the static
 * interceptor returns a non-null result first.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class g2_2 implements UnaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final NestedScrollScope a;
   public final ScrollingLogic b;


   public g2_2(NestedScrollScope nestedScrollScope, ScrollingLogic scrollingLogic) {
      this.a = nestedScrollScope;
      this.b = scrollingLogic;
   }

   @Override
   public final Object invoke(Object delta) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, delta);
         if (result != null) {
            return result.objValue;
         }
      }
      // Any non-null object that is not a DragEvent.DragDelta throws ClassCastException at this
      // cast.
      return ScrollableNode$drag$2$1.a(a, b, (DragEvent.DragDelta) delta);
   }
}
