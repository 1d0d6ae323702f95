/*
 * An androidx.core Consumer bound to one coroutine ProducerScope; each accepted value is cast to
 * this package's EmbeddedActivityWindowInfo and forwarded with the scope to
 * ActivityEmbeddingController$embeddedActivityWindowInfo$1.b.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.channels.ProducerScope;

public final class a_2 implements Consumer {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ProducerScope a;

   public a_2(ProducerScope producerScope) {
      this.a = producerScope;
   }

   @Override
   public final void accept(Object info) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, info) == null) {
         // A non-null value of another type throws ClassCastException at this cast.
         ActivityEmbeddingController$embeddedActivityWindowInfo$1.b(this.a, (EmbeddedActivityWindowInfo)info);
         return;
      }
   }
}
