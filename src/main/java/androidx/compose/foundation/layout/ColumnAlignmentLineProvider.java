/*
 * Implements AlignmentLineProviderBlock by holding a one-argument function.
 * calculateAlignmentLinePosition answers with ColumnScopeInstance.a, applied to that function and
 * the given Measured value.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.Measured;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ColumnAlignmentLineProvider implements AlignmentLineProviderBlock {

	public static Interceptable $ic;
	public transient FieldHolder $fh;
	public final composablefunctions.OneArgFunction block;

	public ColumnAlignmentLineProvider(composablefunctions.OneArgFunction block) {
		this.block = block;
	}

	@Override
	public final int calculateAlignmentLinePosition(Measured measured) {
		// When the interceptor returns a non-null result, its intValue is used as the position
		// instead.
		Interceptable interceptable = $ic;
		if (interceptable != null) {
			InterceptResult result = interceptable.invokeL(1048576, this, measured);
			if (result != null) {
				return result.intValue;
			}
		}
		return ColumnScopeInstance.a(this.block, measured);
	}
}
