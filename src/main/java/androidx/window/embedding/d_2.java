/*
 * Predicate2 that binds a SplitPinRule and a Context and decides each test by casting the argument
 * to WindowMetrics and returning EmbeddingAdapter.j for the rule, the context and the metrics, in
 * that order.
 */
package androidx.window.embedding;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.reflection.Predicate2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d_2 implements Predicate2 {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final SplitPinRule a;
   public final Context b;

   public d_2(SplitPinRule pinRule, Context context) {
      this.a = pinRule;
      this.b = context;
   }

   @Override
   public final boolean test(Object maxBounds) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, maxBounds);
         if (result != null) {
            // For this boolean method the interceptor's answer is read from booleanValue rather
            // than objValue.
            return result.booleanValue;
         }
      }
      // A non-null argument that is not a WindowMetrics throws ClassCastException here.
      WindowMetrics metrics = (WindowMetrics)maxBounds;
      return EmbeddingAdapter.j(a, b, metrics);
   }
}
