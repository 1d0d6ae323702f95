/*
 * Stores ten values: size and offset arrays, a start and end index, two spacings, the placeables,
 * a FlowLineMeasurePolicy, a maximum main-axis size and a layout direction. When invoked with a
 * Placeable.PlacementScope, it passes them all, with the scope last, to FlowLineMeasurePolicy.a.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class l1_2 implements composablefunctions.OneArgFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	/**
	 * Only the array reference is stored, not a copy, so writes the caller makes to it after
	 * construction are visible when invoke runs. The same holds for $placeables and $sizes.
	 */
	public final int[] $crossAxisOffset;
	public final int $crossAxisSpacing;
	public final int $endIndex;
	public final int $mainAxisSpacing;
	public final int $maxMainAxisSize;
	public final FlowLineMeasurePolicy $measurePolicy;
	public final LayoutDirection $layoutDirection;
	public final Placeable[] $placeables;
	public final int[] $sizes;
	public final int $startIndex;
	/**
	 * Five of the ten parameters are ints, so swapping two of them would still compile but forward
	 * wrong values. Keep this order in step with the call in invoke.
	 */
	public l1_2(final int[] $sizes, final int $startIndex, final int $endIndex, final int $mainAxisSpacing, final Placeable[] $placeables, final FlowLineMeasurePolicy $measurePolicy, final int $maxMainAxisSize, final LayoutDirection $layoutDirection, final int $crossAxisSpacing, final int[] $crossAxisOffset) {
		this.$sizes = $sizes;
		this.$startIndex = $startIndex;
		this.$endIndex = $endIndex;
		this.$mainAxisSpacing = $mainAxisSpacing;
		this.$placeables = $placeables;
		this.$measurePolicy = $measurePolicy;
		this.$maxMainAxisSize = $maxMainAxisSize;
		this.$layoutDirection = $layoutDirection;
		this.$crossAxisSpacing = $crossAxisSpacing;
		this.$crossAxisOffset = $crossAxisOffset;
	}
	@Override
	public final Object invoke(Object p0) {
		InterceptResult invokeL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeL = interceptable.invokeL(1048576, this, p0)) != null) {
			return invokeL.objValue;
		}
		return FlowLineMeasurePolicy.a(this.$sizes, this.$startIndex, this.$endIndex, this.$mainAxisSpacing, this.$placeables, this.$measurePolicy, this.$maxMainAxisSize, this.$layoutDirection, this.$crossAxisSpacing, this.$crossAxisOffset, (Placeable.PlacementScope)p0);
	}
}
