/*
 * Captures an enabled flag, two Strings, a Role and three NullaryFunction callbacks. As a
 * three-argument function, it forwards them with the incoming Modifier, Composer and Integer to
 * ClickableKt.e. It differs from the eight-value capture used with ClickableKt.d only in lacking a
 * second boolean among the callbacks. The static $ic hook is checked first through invokeLLL.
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

public final class m0_2
    implements TernaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final boolean a;
  public final String b;
  public final Role c;
  public final String d;
  public final NullaryFunction e;
  public final NullaryFunction f;
  public final NullaryFunction g;

  public m0_2(
      boolean enabled,
      String name,
      Role role,
      String onClickLabel,
      NullaryFunction onClick,
      NullaryFunction onLongClick,
      NullaryFunction onDoubleClick) {
    this.a = enabled;
    this.b = name;
    this.c = role;
    this.d = onClickLabel;
    this.e = onClick;
    this.f = onLongClick;
    this.g = onDoubleClick;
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
    // The captured values come first in constructor order, then the three call arguments after
    // casting, and a mismatched type throws ClassCastException.
    return ClickableKt.e(
        a,
        b,
        c,
        d,
        e,
        f,
        g,
        (Modifier) modifier,
        (Composer) composer,
        (Integer) changed);
  }
}
