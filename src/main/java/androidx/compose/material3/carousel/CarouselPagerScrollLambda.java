/*
 * Acts as a two-argument scroll callback. Given a ScrollScope and an Integer item, it passes them
 * with the captured CarouselPagerState to CarouselState$animateScrollToItem$2$1.a and returns the
 * result, unless the static hook answers first.
 */
package androidx.compose.material3.carousel;

import androidx.compose.foundation.gestures.ScrollScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CarouselPagerScrollLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselPagerState pagerState;

   public CarouselPagerScrollLambda(CarouselPagerState pagerState) {
      this.pagerState = pagerState;
   }

   @Override
   public final Object invoke(Object scrollScope, Object item) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, scrollScope, item);
         if (result != null) {
            return result.objValue;
         }
      }

      // item arrives as Object and is cast to Integer; a non-Integer value throws
      // ClassCastException.
      return CarouselState$animateScrollToItem$2$1.a(this.pagerState, (ScrollScope)scrollScope, (Integer)item);
   }
}
