/*
 * Captures two booleans, a BasicTooltipState, a Modifier, a BinaryFunction and two ints. When
 * invoked with a Composer and an Integer, it forwards them in constructor order to
 * BasicTooltipKt.g, followed by those two arguments. The static $ic hook is tried first, and its
 * non-null result is returned instead.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composablefunctions.BinaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class o_2
    implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final boolean a;
  public final BasicTooltipState b;
  /**
   * Fields a and c are both booleans, and f and g are both ints, so a swapped constructor argument
   * compiles and silently changes the call.
   */
  public final boolean c;
  public final Modifier d;
  public final BinaryFunction e;
  public final int f;
  public final int g;

  public o_2(
      boolean isPersistent,
      BasicTooltipState state,
      boolean enabled,
      Modifier modifier,
      BinaryFunction content,
      int flags,
      int anchorMode) {
    this.a = isPersistent;
    this.b = state;
    this.c = enabled;
    this.d = modifier;
    this.e = content;
    this.f = flags;
    this.g = anchorMode;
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
    return BasicTooltipKt.g(
        a,
        b,
        c,
        d,
        e,
        f,
        g,
        (Composer) composer,
        (Integer) changed);
  }
}
