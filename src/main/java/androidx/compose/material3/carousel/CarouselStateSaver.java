/*
 * A stateless two-argument function that casts its arguments to SaverScope and CarouselState and
 * returns CarouselState.c of them, unless the static hook supplies a result.
 */
package androidx.compose.material3.carousel;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CarouselStateSaver implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object saverScope, Object carouselState) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, saverScope, carouselState);
         if (result != null) {
            return result.objValue;
         }
      }

      // Both casts happen before the call, so a wrong argument type fails here.
      return CarouselState.c((SaverScope)saverScope, (CarouselState)carouselState);
   }
}
