/*
 * A stateless one-argument function that casts its argument to Placeable.PlacementScope and
 * returns CarouselKt.f of it, unless the static hook returns a result.
 */
package androidx.compose.material3.carousel;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class CarouselPlacementLambda implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object scope) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, scope);
         if (result != null) {
            return result.objValue;
         }
      }

      // With no captured state, one instance can be reused for any scope.
      return CarouselKt.f((Placeable.PlacementScope)scope);
   }
}
