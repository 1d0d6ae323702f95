/*
 * UnaryFunction bound to an OverlayControllerImpl; invoke casts its argument to List and returns
 * OverlayControllerImpl.b for the controller and that list.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class e0_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final OverlayControllerImpl a;

   public e0_2(OverlayControllerImpl controller) {
      this.a = controller;
   }

   @Override
   public final Object invoke(Object splitInfo) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, splitInfo);
         if (result != null) {
            return result.objValue;
         }
      }
      // The cast is to the raw List type, so element types are not checked here; a non-null
      // argument that is not a List throws ClassCastException.
      return OverlayControllerImpl.b(this.a, (List)splitInfo);
   }
}
