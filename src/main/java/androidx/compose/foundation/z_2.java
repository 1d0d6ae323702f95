/*
 * Captures a popup position provider, anchor and tooltip callbacks, a BasicTooltipState, a
 * Modifier, two flags and two ints, then on each two-argument call passes all nine with that
 * call's Composer and Integer to BasicTooltip_androidKt.a. The static interceptor is consulted
 * first, and a non-null result from it ends the call.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import functions.BinaryFunction;

public final class z_2 implements BinaryFunction {

   public static Interceptable $ic;
   public transient FieldHolder $fh;
   public final PopupPositionProvider a;
   public final BinaryFunction b;
   public final BasicTooltipState c;
   public final Modifier d;
   public final boolean e;
   public final boolean f;
   public final BinaryFunction g;
   public final int h;
   public final int i;


   /**
    * The two trailing ints are captured at construction and stay fixed across calls, while the
    * Integer argument to invoke can differ on each call.
    */
   public z_2(PopupPositionProvider positionProvider, BinaryFunction anchor, BasicTooltipState tooltipState, Modifier modifier, boolean enableUserInput, boolean focusable, BinaryFunction tooltip, int changed, int defaults) {
      this.a = positionProvider;
      this.b = anchor;
      this.c = tooltipState;
      this.d = modifier;
      this.e = enableUserInput;
      this.f = focusable;
      this.g = tooltip;
      this.h = changed;
      this.i = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InterceptResult result = interceptable.invokeLL(1048576, this, composer, flags);
         if (result != null) {
            return result.objValue;
         }
      }
      return BasicTooltip_androidKt.a(a, b, c, d, e, f, g, h, i, (Composer) composer, (Integer) flags);
   }
}
