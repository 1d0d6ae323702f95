/*
 * Holds a VisibilityNode and a Placeable. When invoked with a Placeable.PlacementScope, it
 * forwards node, placeable and scope, in that order, to VisibilityNode.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class j3_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final VisibilityNode $node;
	public final androidx.compose.ui.layout.Placeable $placeable;
	public j3_2(final VisibilityNode $node, final Placeable $placeable) {
		this.$node = $node;
		this.$placeable = $placeable;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		// The node and the placeable are fixed at construction, and only the scope varies between
		// calls. An argument of another type makes the cast throw.
		return VisibilityNode.a(this.$node, this.$placeable, (Placeable.PlacementScope)p0);
	}
}
