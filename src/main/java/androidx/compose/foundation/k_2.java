/*
 * Captures a Modifier, a boolean, a long, a float array, a UnaryFunction and two ints. When
 * invoked as a two-argument function, it forwards them to AndroidExternalSurface_androidKt.e,
 * followed by the Composer and Integer it receives. The static $ic hook is checked first. Unlike
 * the eight-value capture that feeds AndroidExternalSurface_androidKt.d, this one carries a float
 * array in the fourth position.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k_2
    implements BinaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final Modifier a;
  public final boolean b;
  public final long c;
  /**
   * Stored by reference and not copied, so later edits to the array reach the next invocation.
   */
  public final float[] d;
  public final UnaryFunction e;
  public final int f;
  public final int g;

  public k_2(
      Modifier modifier,
      boolean zOrderOnTop,
      long packedSize,
      float[] matrix,
      UnaryFunction content,
      int flags,
      int anchorMode) {
    this.a = modifier;
    this.b = zOrderOnTop;
    this.c = packedSize;
    this.d = matrix;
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
    return AndroidExternalSurface_androidKt.e(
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
