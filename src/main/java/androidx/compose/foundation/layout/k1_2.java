/*
 * Binds an overflow state and a FlowLineMeasurePolicy. When invoked with a Placeable, it forwards
 * all three to FlowLayoutOverflowState.a and returns its result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k1_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final FlowLineMeasurePolicy $measurePolicy;
	public final FlowLayoutOverflowState $overflowState;
	/**
	 * The state is taken first and the policy second, matching the order of the forwarded call in
	 * invoke.
	 */
	public k1_2(final FlowLayoutOverflowState $overflowState, final FlowLineMeasurePolicy $measurePolicy) {
		this.$overflowState = $overflowState;
		this.$measurePolicy = $measurePolicy;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		return FlowLayoutOverflowState.a(this.$overflowState, this.$measurePolicy, (Placeable)p0);
	}
}
