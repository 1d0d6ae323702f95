/*
 * Wraps one CarouselPageSize and, on each invocation, returns whatever CarouselKt$Carousel$2.a
 * yields for it, unless the static hook supplies a result.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class CarouselPageSizeLambda implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final CarouselPageSize pageSize;

   public CarouselPageSizeLambda(CarouselPageSize pageSize) {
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

      // It differs from the other page size supplier only in the target it calls; the stored
      // pageSize is passed unchanged.
      return CarouselKt$Carousel$2.a(this.pageSize);
   }
}
