/*
 * Takes two Float arguments and combines them with five values captured at construction (density,
 * spacing, carousel state, and a minimum and maximum size) by calling CarouselKt.n. The static
 * hook may answer first; otherwise the captured fields are copied to locals and passed ahead of
 * the two arguments.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CarouselFloatPairLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Density density;
   public final float spacing;
   public final CarouselState state;
   public final float minSize;
   public final float maxSize;

   public CarouselFloatPairLambda(Density density, float spacing, CarouselState state, float minSize, float maxSize) {
      this.density = density;
      this.spacing = spacing;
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

      // The fields are final, so these locals only restate them in the order CarouselKt.n expects.
      Density currentDensity = this.density;
      float currentSpacing = this.spacing;
      CarouselState carouselState = this.state;
      float min = this.minSize;
      float max = this.maxSize;
      // Both arguments must be Float or null; any other type throws ClassCastException.
      return CarouselKt.n(currentDensity, currentSpacing, carouselState, min, max, (Float)first, (Float)second);
   }
}
