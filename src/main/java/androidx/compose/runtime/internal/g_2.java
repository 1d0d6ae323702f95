/*
 * Captures a ComposableLambdaImpl with four argument objects and an int. On invoke it passes all
 * six, plus the composer and flags it receives, to the static ComposableLambdaImpl.n, unless the
 * static interceptor supplies a result first.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class g_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ComposableLambdaImpl a;
   public final Object b;
   public final Object c;
   public final Object d;
   public final Object e;
   /**
    * Stored unchanged and passed after the four objects; it is a separate value from the
    * changedFlags given to invoke.
    */
   public final int f;

   public g_2(
      ComposableLambdaImpl impl, Object arg1, Object arg2, Object arg3, Object arg4, int changed
   ) {
      this.a = impl;
      this.b = arg1;
      this.c = arg2;
      this.d = arg3;
      this.e = arg4;
      this.f = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedFlags) {
      // Hotfix hook: a patch may supply the result instead
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
         // Any non-null result ends the call here and skips the default path, even one whose
         // objValue is null.
         if (result != null) {
            return result.objValue;
         }
      }
      // Both parameters arrive as Object. A non-null value of another type makes these casts throw
      // ClassCastException, while null passes through the cast.
      return ComposableLambdaImpl.n(a, b, c, d, e, f, (Composer) composer, (Integer) changedFlags);
   }
}
