/*
 * Implements MarqueeSpacing around one stored float, returning whatever BasicMarqueeKt.a computes
 * from that float, the density and the two widths. It has the same shape as m1_2 but routes to a
 * different helper.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class m_2 implements MarqueeSpacing {
  public static Interceptable $ic;

  public transient FieldHolder $fh;

  public final float a;

  public m_2(float spacing) {
    this.a = spacing;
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
      // Only the hook's intValue is read on this path, and a null InterceptResult falls through to
      // the helper.
      return invokeLII.intValue;
    }
    return BasicMarqueeKt.a(a, density, containerWidth, textWidth);
  }
}
