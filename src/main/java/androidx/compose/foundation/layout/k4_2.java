/*
 * Forwards a WindowInsetsHolder to WindowInsetsPadding_androidKt.c as a one-argument function. The
 * call is skipped only when a set $ic interceptor returns a non-null result.
 */
package androidx.compose.foundation.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k4_2 implements composablefunctions.OneArgFunction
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
		return WindowInsetsPadding_androidKt.c((WindowInsetsHolder)p0);
	}
}
