/*
 * Holds a List and returns CarouselState.b for it on every no-argument invocation, unless the
 * static hook returns a result.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.NullaryFunction;

public final class CarouselStateFromListLambda implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Kept by reference, so later changes its owner makes to the list show on the next call.
    */
   public final List items;

   public CarouselStateFromListLambda(List items) {
      this.items = items;
   }

   @Override
   public final Object invoke() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }

      return CarouselState.b(this.items);
   }
}
