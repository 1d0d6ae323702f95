/*
 * Exposes WindowInsetsConnection_androidKt.b as a three-argument function. invoke casts its
 * arguments to Modifier, Composer and Integer and forwards them in that order, unless a non-null
 * $ic returns a non-null result.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l3_2 implements composablefunctions.TernaryFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	@Override
	public final Object invoke(Object p0, Object p1, Object p2) {
		InterceptResult invokeLLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLLL = interceptable.invokeLLL(1048576, this, p0, p1, p2)) != null) {
			return invokeLLL.objValue;
		}
		// Each cast throws ClassCastException if its argument has another type.
		return WindowInsetsConnection_androidKt.b((Modifier)p0, (Composer)p1, (Integer)p2);
	}
}
