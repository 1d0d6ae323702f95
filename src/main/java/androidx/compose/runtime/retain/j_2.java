/*
 * Captures a RetainedValuesStoreRegistry, one argument object, a BinaryFunction content and an
 * int. On invoke it passes them, with the composer and flags, to the static
 * RetainedValuesStoreRegistry.b, unless a set interceptor returns a result.
 */
package androidx.compose.runtime.retain;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class j_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final RetainedValuesStoreRegistry a;
   public final Object b;
   public final BinaryFunction c;
   public final int d;

   public j_2(
      RetainedValuesStoreRegistry registry, Object arg1, BinaryFunction content, int changed
   ) {
      this.a = registry;
      this.b = arg1;
      this.c = content;
      this.d = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
         if (result != null) {
            return result.objValue;
         }
      }
      // Six arguments go in a fixed order: registry, object, content, captured int, composer, then
      // the flags cast to Integer. A non-null composer of any type other than Composer makes the
      // cast throw.
      return RetainedValuesStoreRegistry.b(a, b, c, d, (Composer) composer, (Integer) changedFlags);
   }
}
