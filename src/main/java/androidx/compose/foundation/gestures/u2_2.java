/*
 * Four-argument function that holds a TernaryFunction and forwards it, with the arguments cast as
 * Offset, Float, Offset and Float, to TransformableStateKt.a. It returns that result unless the
 * $ic interceptor answers first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.FourArgFunction;
import functions.TernaryFunction;

public final class u2_2 implements FourArgFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Set once by the constructor, and each invoke passes it as the first argument of
    * TransformableStateKt.a. The Float casts are to the boxed type, so a null argument passes
    * them.
    */
   public final TernaryFunction a;

   public u2_2(TernaryFunction transformHandler) {
      this.a = transformHandler;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLLLL(1048576, this, first, second, third, fourth);
         if (result != null) {
            return result.objValue;
         }
      }
      return TransformableStateKt.a(this.a, (Offset)first, (Float)second, (Offset)third, (Float)fourth);
   }
}
