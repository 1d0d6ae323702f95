/*
 * No-argument function capturing an ActivityEmbeddingController and an androidx.core Consumer;
 * invoke() returns what ActivityEmbeddingController$embeddedActivityWindowInfo$1.a yields for that
 * pair, controller first.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ActivityEmbeddingController a;
   public final Consumer b;

   public b_2(ActivityEmbeddingController controller, Consumer consumer) {
      this.a = controller;
      this.b = consumer;
   }

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      // The static $ic is shared by every instance; when it is non-null and its invokeV returns a
      // non-null result, that result's objValue is returned and the controller call is skipped.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return ActivityEmbeddingController$embeddedActivityWindowInfo$1.a(this.a, this.b);
   }
}
