/*
 * Binds a MarqueeSpacing and a MarqueeModifierNode and, when invoked with no arguments, returns
 * MarqueeModifierNode.c applied to them in that order. If the static $ic hook is set and yields a
 * non-null result, that result is returned instead.
 */
package androidx.compose.foundation;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k1_2
    implements NullaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final MarqueeSpacing a;
  public final MarqueeModifierNode b;

  public k1_2(
      MarqueeSpacing spacing, MarqueeModifierNode modifierNode) {
    this.a = spacing;
    this.b = modifierNode;
  }

  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    if (interceptable != null
        && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return invokeV.objValue;
    }
    return MarqueeModifierNode.c(a, b);
  }
}
