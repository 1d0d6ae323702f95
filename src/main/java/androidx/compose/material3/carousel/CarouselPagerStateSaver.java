/*
 * A stateless two-argument function that casts its arguments to SaverScope and CarouselPagerState
 * and returns CarouselPagerState.g of them; the static hook may answer instead.
 */
package androidx.compose.material3.carousel;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class CarouselPagerStateSaver implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object saverScope, Object pagerState) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, saverScope, pagerState);
         if (result != null) {
            return result.objValue;
         }
      }

      // Both casts run before the call, so a mistyped argument fails here rather than inside the
      // target.
      return CarouselPagerState.g((SaverScope)saverScope, (CarouselPagerState)pagerState);
   }
}
