/*
 * Captures the state a FlexBox measure pass produced and replays it as a placement function. That
 * state is the policy, the item and placeable lists, the measure scope, the resolved config, the
 * width, height and spacing, and a reversed flag. invoke casts its argument to
 * Placeable.PlacementScope and hands all nine captured values, plus that scope, to
 * FlexBoxMeasurePolicy.b.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.ArrayList;

public final class FlexBoxPlacementLambda implements composablefunctions.OneArgFunction {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final FlexBoxMeasurePolicy policy;
	/**
	 * items and placeables are raw ArrayLists kept by reference. The caller's later changes to
	 * them show up when invoke runs.
	 */
	public final ArrayList items;
	public final ArrayList placeables;
	public final MeasureScope measureScope;
	public final ResolvedFlexBoxConfig config;
	public final int width;
	public final int height;
	public final int spacing;
	public final boolean reversed;

	public FlexBoxPlacementLambda(FlexBoxMeasurePolicy flexBoxMeasurePolicy, ArrayList items, ArrayList placeables, MeasureScope measureScope, ResolvedFlexBoxConfig resolvedFlexBoxConfig, int width, int height, int spacing, boolean reversed) {
		this.policy = flexBoxMeasurePolicy;
		this.items = items;
		this.placeables = placeables;
		this.measureScope = measureScope;
		this.config = resolvedFlexBoxConfig;
		this.width = width;
		this.height = height;
		this.spacing = spacing;
		this.reversed = reversed;
	}

	@Override
	public final Object invoke(Object placementScope) {
		// The interceptor check runs first, so a non-null result bypasses placement entirely.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, placementScope);
			if (result != null) {
				return result.objValue;
			}
		}
		return FlexBoxMeasurePolicy.b(this.policy, this.items, this.placeables, this.measureScope, this.config, this.width, this.height, this.spacing, this.reversed, (Placeable.PlacementScope) placementScope);
	}
}
