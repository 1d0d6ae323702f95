/*
 * Adapts an Alignment.Horizontal into a two-argument function of IntSize and LayoutDirection. When
 * invoked, it forwards the alignment, size and direction to the a method of
 * WrapContentElement.Companion.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WrapContentHorizontalLambda implements composablefunctions.BinaryFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final Alignment.Horizontal horizontalAlignment;

	public WrapContentHorizontalLambda(Alignment.Horizontal horizontal) {
		this.horizontalAlignment = horizontal;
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
		return ((WrapContentElement.Companion) null).a(this.horizontalAlignment, (IntSize) size, (LayoutDirection) direction);
	}
}
