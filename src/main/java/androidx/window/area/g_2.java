/*
 * Runnable that stores a RearDisplaySessionConsumer and a WindowAreaSession at construction and,
 * each time it runs, passes both to RearDisplaySessionConsumer.a.
 */
package androidx.window.area;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class g_2 implements Runnable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final WindowAreaControllerImpl.RearDisplaySessionConsumer a;
   public final WindowAreaSession b;

   public g_2(WindowAreaControllerImpl.RearDisplaySessionConsumer consumer, WindowAreaSession session) {
      this.a = consumer;
      this.b = session;
   }

   @Override
   public final void run() {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      // The default delivery runs only when no interceptor is set or the interceptor returns null;
      // any non-null result means the patch already handled the call.
      if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
         WindowAreaControllerImpl.RearDisplaySessionConsumer.a(this.a, this.b);
         return;
      }
   }
}
