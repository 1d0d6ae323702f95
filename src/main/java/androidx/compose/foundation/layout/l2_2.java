package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Holds an OffsetPxNode and a Placeable. When invoked with a Placeable.PlacementScope, it passes
 * node, placeable and scope to OffsetPxNode.a.
 */
public final class l2_2 implements composablefunctions.OneArgFunction
{
	/**
	 * There is no initializer, but a static reference field starts as null. Calls therefore go
	 * straight to OffsetPxNode.a until an interceptor is assigned.
	 */
	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final OffsetPxNode $node;
	public final Placeable $placeable;
	public l2_2(final OffsetPxNode $node, final Placeable $placeable) {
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
		return OffsetPxNode.a(this.$node, this.$placeable, (Placeable.PlacementScope)p0);
	}
}
