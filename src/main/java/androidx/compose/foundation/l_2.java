/*
 * Binds a BackgroundNode and a ContentDrawScope and, on each no-argument invocation, returns
 * BackgroundNode.a called with the node and then the scope. The static $ic hook can answer first.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l_2
    implements NullaryFunction {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final BackgroundNode a;
  /**
   * Every call reuses the draw scope captured at construction, so an instance is tied to that one
   * scope.
   */
  public final ContentDrawScope b;

  public l_2(
      BackgroundNode backgroundNode, ContentDrawScope drawScope) {
    this.a = backgroundNode;
    this.b = drawScope;
  }

  @Override
  public final Object invoke() {
    Interceptable interceptable = $ic;
    InterceptResult invokeV;
    if (interceptable != null
        && (invokeV = interceptable.invokeV(1048576, this)) != null) {
      return invokeV.objValue;
    }
    return BackgroundNode.a(a, b);
  }
}
