/*
 * Captures an object and a SafeWindowAreaComponentProvider so that a later no-argument invoke()
 * can hand both to SafeWindowAreaComponentProvider.a, in constructor order, and return its result.
 */
package androidx.window.area;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class a_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Object a;
   public final SafeWindowAreaComponentProvider b;

   public a_2(Object instance, SafeWindowAreaComponentProvider provider) {
      this.a = instance;
      this.b = provider;
   }

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         // Only a non-null InterceptResult replaces the default; a null result from invokeV falls
         // through to the normal call below.
         if (result != null) {
            return result.objValue;
         }
      }
      return SafeWindowAreaComponentProvider.a(this.a, this.b);
   }
}
