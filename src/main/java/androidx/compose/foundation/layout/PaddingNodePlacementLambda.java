/*
 * Pairs a PaddingNode with a Placeable and acts as a one-argument placement function. When
 * invoked, it forwards both, plus the cast Placeable.PlacementScope, to PaddingNode.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PaddingNodePlacementLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final PaddingNode node;
	public final Placeable placeable;

	public PaddingNodePlacementLambda(PaddingNode paddingNode, Placeable placeable) {
		this.node = paddingNode;
		this.placeable = placeable;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// $ic is read once into a local. Only a non-null result from it stops the forwarding to
		// PaddingNode.a.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return PaddingNode.a(this.node, this.placeable, (Placeable.PlacementScope) placementScope);
	}
}
