/*
 * Consumer2 that binds a tag String, an OverlayControllerImpl and an androidx.core Consumer, and
 * forwards each accepted value, cast to List, to OverlayControllerImpl.a along with all three.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;
import androidx.window.reflection.Consumer2;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

public final class f0_2 implements Consumer2 {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final String a;
   public final OverlayControllerImpl b;
   public final Consumer c;

   public f0_2(String tag, OverlayControllerImpl controller, Consumer consumer) {
      this.a = tag;
      this.b = controller;
      this.c = consumer;
   }

   @Override
   public final void accept(Object splitInfo) {
      // A Titan hotfix patch, if installed, may take over this call.
      Interceptable interceptable = $ic;
      if (interceptable == null || interceptable.invokeL(1048576, this, splitInfo) == null) {
         // Argument order is tag, controller, consumer, then the list; a non-null value that is
         // not a List throws ClassCastException at the cast.
         OverlayControllerImpl.a(this.a, this.b, this.c, (List)splitInfo);
         return;
      }
   }
}
