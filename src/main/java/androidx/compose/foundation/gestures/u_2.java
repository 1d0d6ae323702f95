/*
 * Two-argument function that casts its arguments to SaverScope and AnchoredDraggableState and
 * returns AnchoredDraggableState.Companion.d on them, with the $ic interceptor checked first.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.saveable.SaverScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.BinaryFunction;

public final class u_2 implements BinaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;

   @Override
   public final Object invoke(Object first, Object second) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, first, second);
         if (result != null) {
            return result.objValue;
         }
      }
      // The casts go by position, so the SaverScope must come first. Reversed arguments throw
      // ClassCastException.
      return ((AnchoredDraggableState.Companion) null).d((SaverScope)first, (AnchoredDraggableState)second);
   }
}
