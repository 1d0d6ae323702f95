/*
 * Captures a RetainedValuesStore, a BinaryFunction content and an int. When invoked with a
 * composer and flags, it forwards all five to the static LocalRetainedValuesStoreKt.a, unless a
 * set interceptor returns a result first.
 */
package androidx.compose.runtime.retain;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class a_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final RetainedValuesStore a;
   public final BinaryFunction b;
   public final int c;

   public a_2(
         RetainedValuesStore store, BinaryFunction content, int changed) {
      this.a = store;
      this.b = content;
      this.c = changed;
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
      // The content b is passed along as an object and is not called here; whether and when it
      // runs is left to LocalRetainedValuesStoreKt.a.
      return LocalRetainedValuesStoreKt.a(a, b, c, (Composer) composer, (Integer) changedFlags);
   }
}
