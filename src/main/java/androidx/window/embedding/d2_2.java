/*
 * No-argument function capturing one SafeActivityEmbeddingComponentProvider; invoke() passes it to
 * SafeActivityEmbeddingComponentProvider.c0 and returns the result.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class d2_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final SafeActivityEmbeddingComponentProvider a;

   public d2_2(SafeActivityEmbeddingComponentProvider provider) {
      this.a = provider;
   }

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      // The interceptor can replace that result: any non-null InterceptResult from $ic is returned
      // as objValue without calling c0.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return SafeActivityEmbeddingComponentProvider.c0(this.a);
   }
}
