/*
 * A stateless one-argument function that casts its argument to List and returns
 * CarouselPagerState.h of it; the static hook may return a result instead.
 */
package androidx.compose.material3.carousel;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class CarouselPagerStateFromListLambda implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object list) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, list);
         if (result != null) {
            return result.objValue;
         }
      }

      // A non-List argument throws ClassCastException; null passes the cast.
      return CarouselPagerState.h((List)list);
   }
}
