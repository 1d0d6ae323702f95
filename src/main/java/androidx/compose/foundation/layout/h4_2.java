/*
 * Forwards a WindowInsetsHolder to WindowInsetsPadding_androidKt.d through the one-argument
 * function interface. A non-null interceptor in $ic may answer first; a null interceptor, or a
 * null result from it, falls through to the call.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class h4_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		return WindowInsetsPadding_androidKt.d((WindowInsetsHolder)p0);
	}
}
