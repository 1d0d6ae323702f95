/*
 * Consumer2 callback bound to a WindowAreaControllerImpl and a coroutine ProducerScope that
 * forwards each accepted ExtensionWindowAreaStatus, with both captured objects, to
 * WindowAreaControllerImpl$windowAreaInfos$1.a.
 */
package androidx.window.area;

import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.ProducerScope;

public final class j_2 implements Consumer2 {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final WindowAreaControllerImpl a;
   public final ProducerScope b;

   public j_2(WindowAreaControllerImpl controller, ProducerScope producerScope) {
      this.a = controller;
      this.b = producerScope;
   }

   @Override
   public final void accept(Object wInfo) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, wInfo) == null) {
         // Because of this cast, a non-null argument of any other type fails with
         // ClassCastException before the forwarding call is made; the interceptor check above
         // still runs first.
         WindowAreaControllerImpl$windowAreaInfos$1.a(this.a, this.b, (ExtensionWindowAreaStatus)wInfo);
         return;
      }
   }
}
