/*
 * Adapts an Alignment.Vertical into a two-argument function of IntSize and LayoutDirection. When
 * invoked, it forwards the alignment, size and direction to the c method of
 * WrapContentElement.Companion.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WrapContentVerticalLambda implements composablefunctions.BinaryFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final Alignment.Vertical verticalAlignment;

	public WrapContentVerticalLambda(Alignment.Vertical vertical) {
		this.verticalAlignment = vertical;
	}

	@Override
	public final Object invoke(Object size, Object direction) {
		// A non-null interceptor result is returned instead of the Companion call.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(1048576, this, size, direction);
			if (result != null) {
				return result.objValue;
			}
		}
		// Both arguments are cast, so anything other than an IntSize and a LayoutDirection throws
		// ClassCastException.
		return ((WrapContentElement.Companion) null).c(this.verticalAlignment, (IntSize) size, (LayoutDirection) direction);
	}
}
