/*
 * Wraps a horizontal alignment as an Arrangement.SpacingAlignmentCalculator whose align hands the
 * alignment, the int argument and the layout direction to Arrangement.Absolute.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i_2 implements Arrangement.SpacingAlignmentCalculator
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final Alignment.Horizontal horizontal;
	public i_2(final Alignment.Horizontal horizontal) {
		this.horizontal = horizontal;
	}
	@Override
	public final int align(final int n, final LayoutDirection layoutDirection) {
		final InterceptResult invokeIL;
		final Interceptable $ic = i_2.$ic;
		// The interceptor is consulted before delegating; a null result from it, like a null $ic,
		// leads to Arrangement.Absolute.c.
		if ($ic != null && (invokeIL = $ic.invokeIL(1048576, this, n, layoutDirection)) != null) {
			return invokeIL.intValue;
		}
		return Arrangement.Absolute.c(this.horizontal, n, layoutDirection);
	}
}
