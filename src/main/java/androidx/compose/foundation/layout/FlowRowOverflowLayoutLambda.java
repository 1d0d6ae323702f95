/*
 * Turns a stored content function into a one-argument function of FlowLayoutOverflowState,
 * forwarding both to the a method of FlowRowOverflow.Companion.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FlowRowOverflowLayoutLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final composablefunctions.TernaryFunction content;

	public FlowRowOverflowLayoutLambda(composablefunctions.TernaryFunction content) {
		this.content = content;
	}

	@Override
	public final Object invoke(Object state) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, state);
			if (result != null) {
				return result.objValue;
			}
		}
		// The argument must be a FlowLayoutOverflowState or null; other types fail the cast with
		// ClassCastException.
		return ((FlowRowOverflow.Companion) null).a(this.content, (FlowLayoutOverflowState) state);
	}
}
