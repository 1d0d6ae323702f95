/*
 * No-argument function that captures a WindowAreaControllerImpl and two Consumer2 callbacks and,
 * when invoked, returns what WindowAreaControllerImpl$windowAreaInfos$1.c gives for all three.
 */
package androidx.window.area;

import androidx.window.reflection.Consumer2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class k_2 implements NullaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final WindowAreaControllerImpl a;
   public final Consumer2 b;
   /**
    * Kept separate from b and passed after it, so swapping the constructor arguments swaps the
    * roles the two consumers play in that call.
    */
   public final Consumer2 c;

   public k_2(WindowAreaControllerImpl controller, Consumer2 firstConsumer, Consumer2 secondConsumer) {
      this.a = controller;
      this.b = firstConsumer;
      this.c = secondConsumer;
   }

   @Override
   public final Object invoke() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      // A non-null InterceptResult from the shared static $ic supplies the return value in place
      // of the default call.
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeV(1048576, this);
         if (result != null) {
            return result.objValue;
         }
      }
      return WindowAreaControllerImpl$windowAreaInfos$1.c(this.a, this.b, this.c);
   }
}
