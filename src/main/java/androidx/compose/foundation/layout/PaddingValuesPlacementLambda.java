/*
 * Captures a Placeable and an x and y offset. During placement it forwards them, with the
 * Placeable.PlacementScope, to PaddingValuesModifier.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PaddingValuesPlacementLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final Placeable placeable;
	/**
	 * offsetX comes before offsetY both in the constructor and in the forwarded call, so the two
	 * orders must be kept in step.
	 */
	public final int offsetX;
	public final int offsetY;

	public PaddingValuesPlacementLambda(Placeable placeable, int offsetX, int offsetY) {
		this.placeable = placeable;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// A non-null interceptor result is returned in place of the forwarded call.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return PaddingValuesModifier.a(this.placeable, this.offsetX, this.offsetY, (Placeable.PlacementScope) placementScope);
	}
}
