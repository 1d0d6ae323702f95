/*
 * Holds the nine arguments of a flow-layout call so they can be replayed later as a two-argument
 * function of a Composer and an Integer. The constructor stores each value as given. invoke passes
 * all nine to FlowLayoutKt.g in a fixed order, followed by the two call arguments.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class i1_2 implements composablefunctions.BinaryFunction
{
	public static Interceptable $ic = null;
	public transient FieldHolder $fh;
	public final Arrangement.Horizontal $horizontalArrangement;
	public final int $maxItemsInMainAxis;
	public final int $maxLines;
	public final Modifier $modifier;
	/**
	 * Three-argument block that is passed through unchanged; this class itself only forwards it
	 * and never calls it.
	 */
	public final composablefunctions.TernaryFunction $overflowBlock;
	public final int $overflowOrientation;
	public final int $overflowReversed;
	public final Alignment.Vertical $verticalAlignment;
	public final Arrangement.Vertical $verticalArrangement;
	public i1_2(final Modifier $modifier, final Arrangement.Horizontal $horizontalArrangement, final Arrangement.Vertical $verticalArrangement, final Alignment.Vertical $verticalAlignment, final int $maxItemsInMainAxis, final int $maxLines, final composablefunctions.TernaryFunction $overflowBlock, final int $overflowOrientation, final int $overflowReversed) {
		this.$modifier = $modifier;
		this.$horizontalArrangement = $horizontalArrangement;
		this.$verticalArrangement = $verticalArrangement;
		this.$verticalAlignment = $verticalAlignment;
		this.$maxItemsInMainAxis = $maxItemsInMainAxis;
		this.$maxLines = $maxLines;
		this.$overflowBlock = $overflowBlock;
		this.$overflowOrientation = $overflowOrientation;
		this.$overflowReversed = $overflowReversed;
	}
	@Override
	public final Object invoke(Object p0, Object p1) {
		InterceptResult invokeLL;
		Interceptable interceptable = $ic;
		if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, p0, p1)) != null) {
			return invokeLL.objValue;
		}
		// The stored fields go first and the Composer and Integer go last. Several fields are
		// ints, so reordering them here would still compile but hand values to the wrong
		// parameters.
		return FlowLayoutKt.g(this.$modifier, this.$horizontalArrangement, this.$verticalArrangement, this.$verticalAlignment, this.$maxItemsInMainAxis, this.$maxLines, this.$overflowBlock, this.$overflowOrientation, this.$overflowReversed, (Composer)p0, (Integer)p1);
	}
}
