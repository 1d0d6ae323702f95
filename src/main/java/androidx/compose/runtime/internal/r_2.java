/*
 * Keeps one argument object together with its ComposableLambdaImpl and an int. When invoked, it
 * passes them, the composer and the flags to the static ComposableLambdaImpl.o, unless the static
 * interceptor returns a result.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class r_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ComposableLambdaImpl a;
   public final Object b;
   public final int c;

   public r_2(ComposableLambdaImpl impl, Object arg1, int changed) {
      this.a = impl;
      this.b = arg1;
      this.c = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      // $ic is static, so one interceptor, once set, applies to every instance of this class.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
         if (result != null) {
            return result.objValue;
         }
      }
      return ComposableLambdaImpl.o(a, b, c, (Composer) composer, (Integer) changedFlags);
   }
}
