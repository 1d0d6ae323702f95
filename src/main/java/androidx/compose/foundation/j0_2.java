/*
 * Captures a Modifier, a String, a UnaryFunction and an int, and when invoked with a Composer and
 * an Integer forwards all six values to CanvasKt.a. The four captured values arrive in constructor
 * order, with the composer and change value appended last.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j0_2
    implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final Modifier a;
  public final String b;
  public final UnaryFunction c;
  public final int d;

  public j0_2(
      Modifier modifier, String testTag, UnaryFunction content, int flags) {
    this.a = modifier;
    this.b = testTag;
    this.c = content;
    this.d = flags;
  }

  @Override
  public final Object invoke(Object composer, Object changed) {
    Interceptable interceptable = $ic;
    InterceptResult invokeLL;
    // The hook is checked before any casts, so it receives the raw composer and changed objects.
    if (interceptable != null
        && (invokeLL =
                interceptable.invokeLL(1048576, this, composer, changed))
            != null) {
      return invokeLL.objValue;
    }
    return CanvasKt.a(
        a, b, c, d, (Composer) composer, (Integer) changed);
  }
}
