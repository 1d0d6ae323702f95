/*
 * A stateless one-argument function: invoke passes its input unchanged to the static
 * RetainedValuesStoreRegistry.a and returns the result, unless the static interceptor answers
 * first.
 */
package androidx.compose.runtime.retain;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class k_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object input) {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // The input is handed to the interceptor as well as to the default call.
         InterceptResult result = interceptable.invokeL(1048576, this, input);
         if (result != null) {
            return result.objValue;
         }
      }
      return RetainedValuesStoreRegistry.a(input);
   }
}
