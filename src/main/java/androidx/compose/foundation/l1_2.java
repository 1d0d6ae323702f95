/*
 * Binds one MarqueeModifierNode and, when invoked with no arguments, returns
 * MarqueeModifierNode$runAnimation$2.a for it. The static $ic hook is consulted first, and its
 * non-null result replaces that call.
 */
package androidx.compose.foundation;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l1_2
    implements NullaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final MarqueeModifierNode a;

  public l1_2(MarqueeModifierNode modifierNode) {
    this.a = modifierNode;
  }

  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    if (interceptable != null
        && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return invokeV.objValue;
    }
    return MarqueeModifierNode$runAnimation$2.a(a);
  }
}
