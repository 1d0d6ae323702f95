/*
 * Binds a ComposableLambdaImpl to three argument objects and an int. A later invoke(composer,
 * flags) then calls the static ComposableLambdaImpl.j with those five followed by the two
 * call-time values, in that order; a set interceptor may return a result first.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class o_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ComposableLambdaImpl a;
   public final Object b;
   public final Object c;
   public final Object d;
   public final int e;

   public o_2(
      ComposableLambdaImpl impl, Object arg1, Object arg2, Object arg3, int changed
   ) {
      this.a = impl;
      this.b = arg1;
      this.c = arg2;
      this.d = arg3;
      this.e = changed;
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
      // The captured int e goes before the composer and the call-time flags go last. The two ints
      // are distinct values and must not be swapped.
      return ComposableLambdaImpl.j(a, b, c, d, e, (Composer) composer, (Integer) changedFlags);
   }
}
