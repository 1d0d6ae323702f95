/*
 * Captures eight arguments at construction and later replays them into
 * AndroidExternalSurface_androidKt.d when invoked as a two-argument function. It appends the
 * Composer and Integer that the call receives. Before that, invoke offers the call to the static
 * $ic hook, and a non-null result from the hook is returned in place of the normal call.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class g_2
    implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Fields a to h keep the constructor arguments in their given order and reach the target in that
   * same order, so reordering either list changes which value lands in which parameter.
   */
  public final Modifier a;
  public final boolean b;
  public final long c;
  public final int d;
  public final boolean e;
  public final UnaryFunction f;
  public final int g;
  public final int h;

  public g_2(
      Modifier modifier,
      boolean zOrderOnTop,
      long packedSize,
      int format,
      boolean isSecure,
      UnaryFunction content,
      int anchorMode,
      int tag) {
    this.a = modifier;
    this.b = zOrderOnTop;
    this.c = packedSize;
    this.d = format;
    this.e = isSecure;
    this.f = content;
    this.g = anchorMode;
    this.h = tag;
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
    // The first argument is cast to Composer and the second to Integer, and a value of another
    // type throws ClassCastException here.
    return AndroidExternalSurface_androidKt.d(
        a,
        b,
        c,
        d,
        e,
        f,
        g,
        h,
        (Composer) composer,
        (Integer) changed);
  }
}
