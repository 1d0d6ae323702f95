/*
 * Holds a List and, each time it is invoked with no arguments, returns CarouselPagerState.f for
 * that list, unless the static hook returns a result first.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.NullaryFunction;

public final class CarouselPagerStateListLambda implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * The list is stored by reference, so changes its owner makes to it are seen on later calls.
    */
   public final List items;

   public CarouselPagerStateListLambda(List items) {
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

      return CarouselPagerState.f(this.items);
   }
}
