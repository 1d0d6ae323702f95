/*
 * Consumer bound to a coroutine ProducerScope that casts each accepted value to OverlayInfo and
 * forwards it, with the scope, to OverlayController$overlayInfo$1.a, unless the static $ic
 * interceptor returns a non-null result first.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.ProducerScope;

public final class b0_2 implements Consumer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ProducerScope a;

   public b0_2(ProducerScope producerScope) {
      this.a = producerScope;
   }

   @Override
   public final void accept(Object info) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, info) == null) {
         OverlayController$overlayInfo$1.a(this.a, (OverlayInfo)info);
         return;
      }
   }
}
