/*
 * Holds an OffsetNode and a Placeable. When invoked with a Placeable.PlacementScope, it passes
 * node, placeable and scope to OffsetNode.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k2_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final OffsetNode $node;
	public final androidx.compose.ui.layout.Placeable $placeable;
	public k2_2(final OffsetNode $node, final Placeable $placeable) {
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
		// Node and placeable are final, so each call reuses the pair captured at construction with
		// the new scope.
		return OffsetNode.a(this.$node, this.$placeable, (Placeable.PlacementScope)p0);
	}
}
