/*
 * Stateless one-argument function that casts its input to TextureView and returns
 * AndroidExternalSurface_androidKt.a for it, unless the static $ic hook first returns a non-null
 * result.
 */
package androidx.compose.foundation;

import android.view.TextureView;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i_2
    implements UnaryFunction {
  public static Interceptable $ic;

  public transient FieldHolder $fh;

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
    // A non-TextureView argument throws ClassCastException at this cast.
    return AndroidExternalSurface_androidKt.a(
        (TextureView) tv);
  }
}
