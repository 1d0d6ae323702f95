/*
 * No-argument function capturing an OverlayController and an androidx.core Consumer and returning
 * OverlayController$overlayInfo$1.b for that pair, controller first, when invoked.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class c0_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final OverlayController a;
   public final Consumer b;

   public c0_2(OverlayController controller, Consumer consumer) {
      this.a = controller;
      this.b = consumer;
   }

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      // A null $ic, or a null InterceptResult from it, sends control on to the default call; only
      // a non-null result overrides the returned value.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return OverlayController$overlayInfo$1.b(this.a, this.b);
   }
}
