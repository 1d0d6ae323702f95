/*
 * Captures a long, an AndroidEmbeddedExternalSurfaceState, a UnaryFunction, a boolean and a float
 * array. Each invocation with a TextureView passes all five plus the view to
 * AndroidExternalSurface_androidKt.h. The static $ic hook runs first and can return its own
 * result.
 */
package androidx.compose.foundation;

import android.view.TextureView;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j_2
    implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final long a;
  public final AndroidEmbeddedExternalSurfaceState b;
  public final UnaryFunction c;
  public final boolean d;
  /**
   * The array reference is stored as given, so changes the caller makes to it afterwards are seen
   * by later invocations.
   */
  public final float[] e;

  public j_2(
      long packedSize,
      AndroidEmbeddedExternalSurfaceState surfaceState,
      UnaryFunction content,
      boolean isSecure,
      float[] matrix) {
    this.a = packedSize;
    this.b = surfaceState;
    this.c = content;
    this.d = isSecure;
    this.e = matrix;
  }

  @Override
  public final Object invoke(Object tv) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    if (interceptable != null
        && (invokeL =
                interceptable.invokeL(1048576, this, tv))
            != null) {
      return invokeL.objValue;
    }
    return AndroidExternalSurface_androidKt.h(
        a,
        b,
        c,
        d,
        e,
        (TextureView) tv);
  }
}
