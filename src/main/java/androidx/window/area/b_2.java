/*
 * Stateless no-argument function: invoke() returns WindowAreaController.a(), except when the
 * static $ic interceptor yields a non-null InterceptResult, whose objValue is returned instead and
 * the controller call is skipped.
 */
package androidx.window.area;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return WindowAreaController.a();
   }
}
