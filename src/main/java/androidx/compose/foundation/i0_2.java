/*
 * Keeps one String from construction and, when invoked with a SemanticsPropertyReceiver, hands
 * both to CanvasKt.b, so every call applies the same captured string.
 */
package androidx.compose.foundation;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i0_2 implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final String a;

  public i0_2(String testTag) {
    this.a = testTag;
  }

  @Override
  public final Object invoke(Object propertyReceiver) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    if (interceptable != null
        && (invokeL = interceptable.invokeL(1048576, this, propertyReceiver)) != null) {
      return invokeL.objValue;
    }
    // The stored string goes first and the cast receiver second, and the cast fails with
    // ClassCastException for any other type.
    return CanvasKt.b(a, (SemanticsPropertyReceiver) propertyReceiver);
  }
}
