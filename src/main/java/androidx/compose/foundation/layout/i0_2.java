/*
 * Captures a three-argument block and, when invoked with a FlowLayoutOverflowState, hands both to
 * ContextualFlowRowOverflow.Companion.a, returning whatever it returns.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i0_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final composablefunctions.TernaryFunction block;
	public i0_2(final composablefunctions.TernaryFunction block) {
		this.block = block;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		// The argument must be a FlowLayoutOverflowState or null; any other type makes the cast
		// throw ClassCastException.
		return ((ContextualFlowRowOverflow.Companion)null).a(this.block, (FlowLayoutOverflowState)p0);
	}
}
