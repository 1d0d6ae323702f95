/*
 * Supplies a value on demand by passing its stored CarouselPageSize to CarouselKt$Carousel$4.a
 * each time it is invoked, unless the static hook returns a result first.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class CarouselFixedPageSizeLambda implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselPageSize pageSize;

   public CarouselFixedPageSizeLambda(CarouselPageSize pageSize) {
      this.pageSize = pageSize;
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

      // Nothing is cached, so every call repeats the lookup with the same pageSize.
      return CarouselKt$Carousel$4.a(this.pageSize);
   }
}
