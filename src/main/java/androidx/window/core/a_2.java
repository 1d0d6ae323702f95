/*
 * No-argument function holding a single Version; invoke() returns Version.a applied to it, unless
 * the static $ic interceptor produces a non-null InterceptResult, in which case that result's
 * objValue is returned and Version.a is never called.
 */
package androidx.window.core;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class a_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final Version a;

   public a_2(Version version) {
      this.a = version;
   }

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
      return Version.a(this.a);
   }
}
