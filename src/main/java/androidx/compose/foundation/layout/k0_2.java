/*
 * Pairs a FlowLayoutOverflowState with a three-argument block as a two-argument function of a
 * Composer and an Integer. invoke hands the state, the block and both arguments to
 * ContextualFlowRowOverflow.Companion.d.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k0_2 implements composablefunctions.BinaryFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final composablefunctions.TernaryFunction $block;
	public final FlowLayoutOverflowState $overflowState;
	public k0_2(final FlowLayoutOverflowState $overflowState, final composablefunctions.TernaryFunction $block) {
		this.$overflowState = $overflowState;
		this.$block = $block;
	}
	@Override
	public final Object invoke(Object p0, Object p1) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p0, p1)) != null) {
			return invokeLL.objValue;
		}
		// Reached only when $ic is null or its invokeLL returns null; otherwise the interceptor's
		// objValue is returned unchanged.
		return ((ContextualFlowRowOverflow.Companion)null).d(this.$overflowState, this.$block, (Composer)p0, (Integer)p1);
	}
}
