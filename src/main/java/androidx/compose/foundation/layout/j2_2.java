/*
 * Binds an x and a y float and, when given an InspectorInfo, forwards the pair plus that argument
 * to OffsetKt.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j2_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final float $x;
	public final float $y;
	public j2_2(final float $x, final float $y) {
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
		// The captured floats never change after construction, so repeated calls differ only in
		// the InspectorInfo they pass.
		return OffsetKt.a(this.$x, this.$y, (InspectorInfo)p0);
	}
}
