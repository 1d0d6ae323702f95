/*
 * Binds an x and a y float and, when given an InspectorInfo, forwards all three to OffsetKt.c,
 * returning its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i2_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final float $x;
	public final float $y;
	public i2_2(final float $x, final float $y) {
		this.$x = $x;
		this.$y = $y;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		// Both floats are final, so every invocation forwards the same pair captured at
		// construction, whatever the argument.
		return OffsetKt.c(this.$x, this.$y, (InspectorInfo)p0);
	}
}
