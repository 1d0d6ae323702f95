/*
 * Bundles what a column needs at placement time into a one-argument function: the placeables, the
 * policy, the total height, the spacing, the measure scope and a heights array. When invoked with
 * a Placeable.PlacementScope, it forwards everything to ColumnMeasurePolicy.b, with the scope
 * last.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ColumnPlacementLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final Placeable[] placeables;
	public final ColumnMeasurePolicy policy;
	public final int totalHeight;
	public final int spacing;
	public final MeasureScope measureScope;
	/**
	 * The field stores the array reference passed in, so writes to that array after construction
	 * are visible at invoke time.
	 */
	public final int[] heights;

	public ColumnPlacementLambda(Placeable[] placeables, ColumnMeasurePolicy policy, int totalHeight, int spacing, MeasureScope measureScope, int[] heights) {
		this.placeables = placeables;
		this.policy = policy;
		this.totalHeight = totalHeight;
		this.spacing = spacing;
		this.measureScope = measureScope;
		this.heights = heights;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// A non-null interceptor result is returned as is, and ColumnMeasurePolicy.b is then not
		// called.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return ColumnMeasurePolicy.b(this.placeables, this.policy, this.totalHeight, this.spacing, this.measureScope, this.heights, (Placeable.PlacementScope) placementScope);
	}
}
