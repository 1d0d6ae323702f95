/*
 * Captures a RecalculateWindowInsetsModifierNode, a Measurable and a width and height. As a
 * one-argument function, it forwards them with the cast Placeable.PlacementScope to
 * RecalculateWindowInsetsModifierNode.c.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecalculateWindowInsetsMeasureLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final RecalculateWindowInsetsModifierNode node;
	public final Measurable measurable;
	/**
	 * width and height are ints recorded when the function is built. They are not recomputed on
	 * invoke.
	 */
	public final int width;
	public final int height;

	public RecalculateWindowInsetsMeasureLambda(RecalculateWindowInsetsModifierNode recalculateWindowInsetsModifierNode, Measurable measurable, int width, int height) {
		this.node = recalculateWindowInsetsModifierNode;
		this.measurable = measurable;
		this.width = width;
		this.height = height;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// A non-null interceptor result is returned directly, and
		// RecalculateWindowInsetsModifierNode.c is then not called.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return RecalculateWindowInsetsModifierNode.c(this.node, this.measurable, this.width, this.height, (Placeable.PlacementScope) placementScope);
	}
}
