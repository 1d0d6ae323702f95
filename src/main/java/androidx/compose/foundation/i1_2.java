/*
 * Binds a ContentDrawScope at construction and, when invoked with a DrawScope, calls
 * MarqueeModifierNode.b with the bound scope followed by the one passed in. The static $ic hook is
 * consulted first and can supply the result instead.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i1_2
    implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Captured once, so every invocation reuses this same scope object.
   */
  public final ContentDrawScope a;

  public i1_2(ContentDrawScope  contentDrawScope) {
    this.a = contentDrawScope;
  }

  @Override
  public final Object invoke(Object receiver) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    if (interceptable != null
        && (invokeL =
                interceptable.invokeL(1048576, this, receiver))
            != null) {
      return invokeL.objValue;
    }
    return MarqueeModifierNode.b(
        a, (DrawScope) receiver);
  }
}
