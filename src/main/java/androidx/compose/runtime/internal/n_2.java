/*
 * Holds a ComposableLambdaImpl, two argument objects and an int, all fixed at construction. Each
 * invoke forwards them, with the composer and flags it receives, to the static
 * ComposableLambdaImpl.l; the static interceptor, when set, may answer instead.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class n_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ComposableLambdaImpl a;
   public final Object b;
   public final Object c;
   public final int d;

   public n_2(
      ComposableLambdaImpl impl, Object arg1, Object arg2, int changed
   ) {
      this.a = impl;
      this.b = arg1;
      this.c = arg2;
      this.d = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
         // Only a null InterceptResult falls through to the default call; a non-null one is
         // returned as is through its objValue.
         if (result != null) {
            return result.objValue;
         }
      }
      return ComposableLambdaImpl.l(a, b, c, d, (Composer) composer, (Integer) changedFlags);
   }
}
