/*
 * Captures one Placeable and, when invoked with a Placeable.PlacementScope, passes both to
 * UnspecifiedConstraintsNode.a. The Placeable chosen at construction thus travels with the
 * function until a scope is supplied.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i3_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final androidx.compose.ui.layout.Placeable $placeable;
	public i3_2(final Placeable $placeable) {
		this.$placeable = $placeable;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		// An argument of any type other than Placeable.PlacementScope fails this cast with
		// ClassCastException.
		return UnspecifiedConstraintsNode.a(this.$placeable, (Placeable.PlacementScope)p0);
	}
}
