/*
 * Captures a BasicTooltipState, a PopupPositionProvider, a CoroutineScope, a boolean and two
 * BinaryFunctions. When invoked with a Composer and an Integer, it forwards all of them to
 * BasicTooltipKt.f. The static $ic hook is offered the call first. Nothing is computed here,
 * because the class only carries these values from where it is built to the later invocation.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.window.PopupPositionProvider;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;

public final class n_2
    implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final BasicTooltipState a;
  public final PopupPositionProvider b;
  public final CoroutineScope c;
  public final boolean d;
  /**
   * Fields e and f are both BinaryFunctions, so swapping them at construction compiles without
   * error and silently changes the call.
   */
  public final BinaryFunction e;
  public final BinaryFunction f;

  public n_2(
      BasicTooltipState state,
      PopupPositionProvider positionProvider,
      CoroutineScope scope,
      boolean isPersistent,
      BinaryFunction tooltipContent,
      BinaryFunction onDismiss) {
    this.a = state;
    this.b = positionProvider;
    this.c = scope;
    this.d = isPersistent;
    this.e = tooltipContent;
    this.f = onDismiss;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Interceptable interceptable = $ic;
    InterceptResult invokeLL;
    if (interceptable != null
        && (invokeLL =
                interceptable.invokeLL(1048576, this, composer, changed))
            != null) {
      return invokeLL.objValue;
    }
    return BasicTooltipKt.f(
        a,
        b,
        c,
        d,
        e,
        f,
        (Composer) composer,
        (Integer) changed);
  }
}
