/*
 * Wraps a horizontal alignment as an Arrangement.SpacingAlignmentCalculator. align passes the
 * stored alignment, the int argument and the layout direction to Arrangement.Absolute.a and
 * returns the int it gets back.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h_2 implements Arrangement.SpacingAlignmentCalculator
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final Alignment.Horizontal horizontal;
	public h_2(final Alignment.Horizontal horizontal) {
		this.horizontal = horizontal;
	}
	@Override
	public final int align(final int n, final LayoutDirection layoutDirection) {
		final InterceptResult invokeIL;
		final Interceptable $ic = h_2.$ic;
		// Only a non-null InterceptResult replaces the delegated value, and then its intValue is
		// returned; with $ic null the forward always runs.
		if ($ic != null && (invokeIL = $ic.invokeIL(1048576, this, n, layoutDirection)) != null) {
			return invokeIL.intValue;
		}
		return Arrangement.Absolute.a(this.horizontal, n, layoutDirection);
	}
}
