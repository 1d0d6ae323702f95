/*
 * Captures a WindowInsetsNestedScrollConnection. When given a DisposableEffectScope, it forwards
 * both to WindowInsetsConnection_androidKt.a and returns that method's result unchanged.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.DisposableEffectScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k3_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final WindowInsetsNestedScrollConnection $connection;
	public k3_2(final WindowInsetsNestedScrollConnection $connection) {
		this.$connection = $connection;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		// The connection is fixed per instance, and the argument must be a DisposableEffectScope
		// or null for the cast to succeed.
		return WindowInsetsConnection_androidKt.a(this.$connection, (DisposableEffectScope)p0);
	}
}
