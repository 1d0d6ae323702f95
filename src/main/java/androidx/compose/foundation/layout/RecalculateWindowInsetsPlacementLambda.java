/*
 * Wraps one Placeable as a placement function that passes it, with the Placeable.PlacementScope
 * argument, to RecalculateWindowInsetsModifierNode.d.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecalculateWindowInsetsPlacementLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final Placeable placeable;

	public RecalculateWindowInsetsPlacementLambda(Placeable placeable) {
		this.placeable = placeable;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// $ic is copied to a local before use. A non-null InterceptResult is returned in place of
		// the forwarded call.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return RecalculateWindowInsetsModifierNode.d(this.placeable, (Placeable.PlacementScope) placementScope);
	}
}
