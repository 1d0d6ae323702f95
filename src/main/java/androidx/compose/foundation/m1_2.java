/*
 * Implements MarqueeSpacing around one stored float. calculateSpacing hands that float, plus the
 * density, container width and text width, to MarqueeSpacing.Companion.a and returns its int.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m1_2 implements MarqueeSpacing {
  public static Interceptable $ic;
  public transient FieldHolder $fh;
  public final float a;

  public m1_2(float fixedSpacing) {
    this.a = fixedSpacing;
  }

  @Override
  public final int calculateSpacing(Density density, int containerWidth, int textWidth) {
    Interceptable interceptable = $ic;
    InterceptResult invokeLII;
    if (interceptable != null
        && (invokeLII =
                interceptable.invokeLII(
                    1048576, this, density, containerWidth, textWidth))
            != null) {
      // When the hook supplies a result, its intValue is returned instead of objValue, because
      // calculateSpacing returns int.
      return invokeLII.intValue;
    }
    return MarqueeSpacing.Companion.a(a, density, containerWidth, textWidth);
  }
}
