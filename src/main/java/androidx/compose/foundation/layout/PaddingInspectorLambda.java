/*
 * Holds a single padding value and, when given an InspectorInfo, forwards that value and the info
 * to PaddingKt.d.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class PaddingInspectorLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	/**
	 * The value is fixed at construction, so each invoke passes the same float.
	 */
	public final float paddingValue;

	public PaddingInspectorLambda(float paddingValue) {
		this.paddingValue = paddingValue;
	}

	@Override
	public final Object invoke(Object info) {
		// A non-null interceptor result replaces the call to PaddingKt.d.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, info);
			if (result != null) {
				return result.objValue;
			}
		}
		return PaddingKt.d(this.paddingValue, (InspectorInfo) info);
	}
}
