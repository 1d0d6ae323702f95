/*
 * Wraps a FlowLayoutOverflowState and a content function as a two-argument function of composer
 * and changed value. When invoked, it forwards all four values to the a method of
 * FlowColumnOverflow.Companion.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FlowColumnOverflowSetupLambda implements composablefunctions.BinaryFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final FlowLayoutOverflowState overflowState;
	public final composablefunctions.TernaryFunction content;

	public FlowColumnOverflowSetupLambda(FlowLayoutOverflowState flowLayoutOverflowState, composablefunctions.TernaryFunction content) {
		this.overflowState = flowLayoutOverflowState;
		this.content = content;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// If the static interceptor is set and returns a non-null result, that object is returned
		// and the Companion call is skipped.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
			if (result != null) {
				return result.objValue;
			}
		}
		// changed is cast to Integer, so any other type throws ClassCastException.
		return ((FlowColumnOverflow.Companion) null).a(this.overflowState, this.content, (Composer) composer, (Integer) changed);
	}
}
