/*
 * Runnable that pairs a SplitListenerWrapper with a List and, when run, hands both to
 * SplitListenerWrapper.a.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class a0_2 implements Runnable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final ExtensionEmbeddingBackend.SplitListenerWrapper a;
   /**
    * Stored as the reference passed in and not copied here, so whatever the list holds when run
    * executes is what the wrapper receives.
    */
   public final List b;

   public a0_2(ExtensionEmbeddingBackend.SplitListenerWrapper listener, List splitInfos) {
      this.a = listener;
      this.b = splitInfos;
   }

   @Override
   public final void run() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
         ExtensionEmbeddingBackend.SplitListenerWrapper.a(this.a, this.b);
         return;
      }
   }
}
