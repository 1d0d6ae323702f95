/*
 * Captures a WrapContentNode, the x and y offsets, the Placeable and the MeasureScope. During
 * placement it forwards them, with the cast Placeable.PlacementScope, to WrapContentNode.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class WrapContentPlacementLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final WrapContentNode node;
	public final int offsetX;
	public final Placeable placeable;
	/**
	 * The order is node, offsetX, placeable, offsetY, measureScope, and it is the same in the
	 * constructor and in the forwarded call. Change both together.
	 */
	public final int offsetY;
	public final MeasureScope measureScope;

	public WrapContentPlacementLambda(WrapContentNode wrapContentNode, int offsetX, Placeable placeable, int offsetY, MeasureScope measureScope) {
		this.node = wrapContentNode;
		this.offsetX = offsetX;
		this.placeable = placeable;
		this.offsetY = offsetY;
		this.measureScope = measureScope;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// $ic is read into a local once. A non-null result from it skips WrapContentNode.a.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return WrapContentNode.a(this.node, this.offsetX, this.placeable, this.offsetY, this.measureScope, (Placeable.PlacementScope) placementScope);
	}
}
