package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

/**
 * Captures a Placeable and, when invoked with a Placeable.PlacementScope, passes both to
 * AspectRatioNode.a, returning its result.
 */
public final class j_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final androidx.compose.ui.layout.Placeable $placeable;
	public j_2(final Placeable $placeable) {
		this.$placeable = $placeable;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		// The captured Placeable comes first and the scope second; a non-scope argument fails the
		// cast with ClassCastException.
		return AspectRatioNode.a(this.$placeable, (Placeable.PlacementScope)p0);
	}
}
