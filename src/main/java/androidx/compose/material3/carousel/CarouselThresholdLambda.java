/*
 * Takes two Float arguments and returns CarouselKt.l of a captured density, a captured threshold
 * and those two values, in that order. The static hook, if set, is tried first, and its non-null
 * result replaces the call.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CarouselThresholdLambda implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Density density;
   public final float threshold;

   public CarouselThresholdLambda(Density density, float threshold) {
      this.density = density;
      this.threshold = threshold;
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

      Density currentDensity = this.density;
      float currentThreshold = this.threshold;
      // A non-Float argument throws ClassCastException; the two floats are passed after the
      // captured values.
      return CarouselKt.l(currentDensity, currentThreshold, (Float)first, (Float)second);
   }
}
