/*
 * Captures eight click-related values: an enabled flag, two Strings, a Role, three NullaryFunction
 * callbacks and a second boolean. It acts as a three-argument function taking a Modifier, a
 * Composer and an Integer, and each call forwards the captured values followed by those three to
 * ClickableKt.d. The static $ic hook is tried first through invokeLLL, and its non-null result
 * wins.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k0_2
    implements TernaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final boolean a;
  public final String b;
  public final Role c;
  public final String d;
  public final NullaryFunction e;
  public final NullaryFunction f;
  /**
   * Field g sits between f and h, and it keeps that seventh position in the call below.
   */
  public final boolean g;
  public final NullaryFunction h;

  public k0_2(
      boolean enabled,
      String name,
      Role role,
      String onClickLabel,
      NullaryFunction onClick,
      NullaryFunction onLongClick,
      boolean hasDoubleClick,
      NullaryFunction onDoubleClick) {
    this.a = enabled;
    this.b = name;
    this.c = role;
    this.d = onClickLabel;
    this.e = onClick;
    this.f = onLongClick;
    this.g = hasDoubleClick;
    this.h = onDoubleClick;
  }

  @Override
  public final Object invoke(Object modifier, Object composer, Object changed) {
    Interceptable interceptable = $ic;
    InterceptResult invokeLLL;
    if (interceptable != null
        && (invokeLLL =
                interceptable.invokeLLL(1048576, this, modifier, composer, changed))
            != null) {
      return invokeLLL.objValue;
    }
    // Casts happen only on this path, and a wrongly typed modifier, composer or change value
    // throws ClassCastException.
    return ClickableKt.d(
        a,
        b,
        c,
        d,
        e,
        f,
        g,
        h,
        (Modifier) modifier,
        (Composer) composer,
        (Integer) changed);
  }
}
