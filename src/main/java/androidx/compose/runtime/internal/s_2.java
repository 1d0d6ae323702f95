/*
 * Captures a ComposableLambdaImpl, five argument objects and an int, and its invoke forwards all
 * seven values followed by the composer and flags to the static ComposableLambdaImpl.g. The fields
 * are final, so repeated invokes reuse the same captured values.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class s_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ComposableLambdaImpl a;
   public final Object b;
   public final Object c;
   public final Object d;
   public final Object e;
   public final Object f;
   public final int g;

   public s_2(
      ComposableLambdaImpl impl, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, int changed
   ) {
      this.a = impl;
      this.b = arg1;
      this.c = arg2;
      this.d = arg3;
      this.e = arg4;
      this.f = arg5;
      this.g = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         // When $ic is null this block is skipped and the call always reaches g below.
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
         if (result != null) {
            return result.objValue;
         }
      }
      // The order here matters: nine arguments, first the objects b to f in constructor order,
      // then g, then the cast composer and the flags as Integer.
      return ComposableLambdaImpl.g(
         a, b, c, d, e, f, g, (Composer) composer, (Integer) changedFlags
      );
   }
}
