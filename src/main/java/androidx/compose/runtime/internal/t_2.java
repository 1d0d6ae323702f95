/*
 * Wraps an argument array, an int and a ComposableLambdaNImpl. On invoke it hands them, the
 * composer and the flags to the static ComposableLambdaNImpl.a, wherever the interceptor does not
 * supply the result.
 */
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class t_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * The array reference is stored as given, so any later writes to it by the caller are seen when
    * invoke runs.
    */
   public final Object[] a;
   public final int b;
   public final ComposableLambdaNImpl c;

   public t_2(Object[] args, int changed, ComposableLambdaNImpl composableLambda) {
      this.a = args;
      this.b = changed;
      this.c = composableLambda;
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
      return ComposableLambdaNImpl.a(a, b, c, (Composer) composer, (Integer) changedFlags);
   }
}
