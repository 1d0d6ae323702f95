/*
 * Combines two Float arguments with a captured density, item spacing, carousel state, and minimum
 * and maximum size by calling CarouselKt.i, and returns its result. The same inputs, in the same
 * order, feed CarouselKt.n in the float-pair holder; only the target differs. The static hook may
 * supply the result instead.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CarouselSizeLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Density density;
   public final float itemSpacing;
   public final CarouselState state;
   public final float minSize;
   public final float maxSize;

   public CarouselSizeLambda(Density density, float itemSpacing, CarouselState state, float minSize, float maxSize) {
      this.density = density;
      this.itemSpacing = itemSpacing;
      this.state = state;
      this.minSize = minSize;
      this.maxSize = maxSize;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, first, second);
         if (result != null) {
            return result.objValue;
         }
      }

      // The locals mirror the final fields in the order CarouselKt.i takes them.
      Density currentDensity = this.density;
      float spacing = this.itemSpacing;
      CarouselState carouselState = this.state;
      float min = this.minSize;
      float max = this.maxSize;
      // first and second must be Float or null, or the casts throw.
      return CarouselKt.i(currentDensity, spacing, carouselState, min, max, (Float)first, (Float)second);
   }
}
