/*
 * Holds a single OverlayControllerImpl, fixed at construction in final field a, as an
 * implementation of the extensions Function interface.
 */
package androidx.window.embedding;

import androidx.window.extensions.core.util.function.Function;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class d0_2 implements Function {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final OverlayControllerImpl a;

   public d0_2(OverlayControllerImpl controller) {
      this.a = controller;
   }
}
