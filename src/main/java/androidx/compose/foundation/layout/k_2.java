/*
 * Captures a Modifier and an int, then exposes them as a two-argument function of a Composer and
 * an Integer that forwards all four values to BoxKt.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class k_2 implements composablefunctions.BinaryFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final Modifier $modifier;
	/**
	 * This int is captured at construction and passed to BoxKt.a unchanged, placed between the
	 * modifier and the Composer.
	 */
	public final int $$changed;
	public k_2(final Modifier $modifier, final int $$changed) {
		this.$modifier = $modifier;
		this.$$changed = $$changed;
	}
	@Override
	public final Object invoke(Object p0, Object p1) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p0, p1)) != null) {
			return invokeLL.objValue;
		}
		return BoxKt.a(this.$modifier, this.$$changed, (Composer)p0, (Integer)p1);
	}
}
