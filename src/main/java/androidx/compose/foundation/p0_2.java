/*
 * Captures an enabled flag, a String, a Role and a NullaryFunction. As a three-argument function,
 * it passes them to ClickableKt.c, followed by the cast Modifier, Composer and Integer. It is the
 * smallest of the click captures here, alongside those feeding ClickableKt.d and ClickableKt.e.
 * The static $ic hook runs first through invokeLLL.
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

public final class p0_2
    implements TernaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final boolean a;
  public final String b;
  public final Role c;
  public final NullaryFunction d;

  public p0_2(
      boolean enabled, String name, Role role, NullaryFunction onClick) {
    this.a = enabled;
    this.b = name;
    this.c = role;
    this.d = onClick;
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
    // The casts run only when the hook does not answer, and a wrong type throws
    // ClassCastException.
    return ClickableKt.c(
        a,
        b,
        c,
        d,
        (Modifier) modifier,
        (Composer) composer,
        (Integer) changed);
  }
}
