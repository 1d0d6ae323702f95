/*
 * JFunction2 that binds an EmbeddingAdapter and a UnaryFunction, then turns each apply argument,
 * cast to the extensions SplitAttributesCalculatorParams, into the value of EmbeddingAdapter.i for
 * the adapter, the function and the params.
 */
package androidx.window.embedding;

import androidx.window.reflection.JFunction2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class e_2 implements JFunction2 {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final EmbeddingAdapter a;
   /**
    * Passed through untouched as the second argument of EmbeddingAdapter.i; this class never calls
    * it directly.
    */
   public final UnaryFunction b;

   public e_2(EmbeddingAdapter adapter, UnaryFunction calculatorFunction) {
      this.a = adapter;
      this.b = calculatorFunction;
   }

   @Override
   public final Object apply(Object calculation) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, calculation);
         if (result != null) {
            return result.objValue;
         }
      }
      // The cast is to the fully qualified extensions type, so a non-null argument of any other
      // type fails with ClassCastException.
      return EmbeddingAdapter.i(this.a, this.b,
            (androidx.window.extensions.embedding.SplitAttributesCalculatorParams)calculation);
   }
}
