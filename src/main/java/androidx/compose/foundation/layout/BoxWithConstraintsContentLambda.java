/*
 * Adapts a stored content function and a BoxWithConstraintsScopeImpl into a two-argument function
 * of composer and changed value. When invoked, it forwards all four values to
 * BoxWithConstraintsKt.a, unless the static interceptor supplies a result first.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class BoxWithConstraintsContentLambda implements composablefunctions.BinaryFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final composablefunctions.TernaryFunction content;
	public final BoxWithConstraintsScopeImpl scope;

	public BoxWithConstraintsContentLambda(composablefunctions.TernaryFunction content, BoxWithConstraintsScopeImpl scope) {
		this.content = content;
		this.scope = scope;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		// $ic is read into a local once, so the null check and the call use the same reference. A
		// non-null result short-circuits the call, and a null result falls through.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
			if (result != null) {
				return result.objValue;
			}
		}
		return BoxWithConstraintsKt.a(this.content, this.scope, (Composer) composer, (Integer) changed);
	}
}
