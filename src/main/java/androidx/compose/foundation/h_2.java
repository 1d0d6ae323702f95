/*
 * Stateless one-argument function that casts its input to an Android Context and returns what
 * AndroidExternalSurface_androidKt.c gives for it.
 */
package androidx.compose.foundation;

import android.content.Context;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h_2
    implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  @Override
  public final Object invoke(Object context) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    // When $ic is set and its invokeL returns non-null, that result's objValue replaces the normal
    // call, and a null result falls through to it.
    if (interceptable != null
        && (invokeL =
                interceptable.invokeL(1048576, this, context))
            != null) {
      return invokeL.objValue;
    }
    return AndroidExternalSurface_androidKt.c(
        (Context) context);
  }
}
