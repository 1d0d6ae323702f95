/*
 * A placement function with no captured state. It casts its argument to Placeable.PlacementScope
 * and forwards it to FlowMeasurePolicy.b, unless the static interceptor returns a non-null result
 * first.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class FlowMeasureLayoutLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;

	@Override
	public final Object invoke(Object scopeObj) {
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, scopeObj);
			if (result != null) {
				return result.objValue;
			}
		}
		// No instance fields feed the call, so every instance behaves the same.
		Placeable.PlacementScope scope = (Placeable.PlacementScope) scopeObj;
		return FlowMeasurePolicy.b(scope);
	}
}
