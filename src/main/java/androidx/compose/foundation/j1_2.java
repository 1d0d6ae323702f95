/*
 * Binds a Placeable and, when invoked with a Placeable.PlacementScope, calls MarqueeModifierNode.a
 * with the bound Placeable first and the scope second. The static $ic hook may answer first.
 */
package androidx.compose.foundation;

import androidx.compose.ui.layout.Placeable;

import composablefunctions.UnaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j1_2
    implements UnaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  /**
   * Set once in the constructor and used on every invocation, so a different Placeable needs a new
   * instance.
   */
  public final Placeable a;

  public j1_2(Placeable placeable) {
    this.a = placeable;
  }

  @Override
  public final Object invoke(Object scope) {
    Interceptable interceptable = $ic;
    InterceptResult invokeL;
    if (interceptable != null
        && (invokeL =
                interceptable.invokeL(1048576, this, scope))
            != null) {
      return invokeL.objValue;
    }
    return MarqueeModifierNode.a(
        a, (Placeable.PlacementScope) scope);
  }
}
