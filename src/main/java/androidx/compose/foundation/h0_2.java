/*
 * Holds a Modifier, a UnaryFunction and an int, and on invoke forwards them with the supplied
 * Composer and Integer to CanvasKt.c. If the static $ic hook is set and returns a non-null result,
 * that result is returned instead.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h0_2
    implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final Modifier a;
  public final UnaryFunction b;
  public final int c;

  public h0_2(Modifier modifier, UnaryFunction content, int flags) {
    this.a = modifier;
    this.b = content;
    this.c = flags;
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
    // The argument order mirrors the constructor (a, b, c), followed by the cast composer and
    // change value.
    return CanvasKt.c(
        a, b, c, (Composer) composer, (Integer) changed);
  }
}
