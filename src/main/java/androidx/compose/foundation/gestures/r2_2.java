/*
 * One-argument function bound to a TransformableNode: invoke casts its argument to Offset and
 * returns TransformableNode.a(node, offset), where the static call receives the stored node
 * explicitly. The $ic interceptor may return a result instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.UnaryFunction;

public final class r2_2 implements UnaryFunction {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Fixed at construction, so every invoke passes this same node.
    */
   public final TransformableNode a;

   public r2_2(TransformableNode transformableNode) {
      this.a = transformableNode;
   }

   @Override
   public final Object invoke(Object arg) {
      // An installed hotfix patch may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeL(1048576, this, arg);
         if (result != null) {
            return result.objValue;
         }
      }
      return TransformableNode.a(this.a, (Offset)arg);
   }
}
