/*
 * Consumer2 bound to an ActivityWindowInfoCallbackController; each accepted value is cast to the
 * extensions EmbeddedActivityWindowInfo and passed with the controller to
 * ActivityWindowInfoCallbackController.a.
 */
package androidx.window.embedding;

import androidx.window.reflection.Consumer2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class c_2 implements Consumer2 {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ActivityWindowInfoCallbackController a;

   public c_2(ActivityWindowInfoCallbackController callbackController) {
      this.a = callbackController;
   }

   @Override
   public final void accept(Object layoutInfo) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, layoutInfo) == null) {
         // The fully qualified name is required because the bare name EmbeddedActivityWindowInfo
         // in this package resolves to the package's own class, the one a_2 casts to.
         ActivityWindowInfoCallbackController.a(this.a,
               (androidx.window.extensions.embedding.EmbeddedActivityWindowInfo)layoutInfo);
         return;
      }
   }
}
