/*
 * Adapts SpacerMeasurePolicy.a to the one-argument function interface. invoke casts its argument
 * to Placeable.PlacementScope and forwards it. If the static interceptor in $ic is set and returns
 * a non-null result, that result is returned first instead.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h3_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		return SpacerMeasurePolicy.a((Placeable.PlacementScope)p0);
	}
}
