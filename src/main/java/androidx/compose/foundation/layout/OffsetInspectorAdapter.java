/*
 * Wraps a one-argument block as a function over InspectorInfo. invoke returns the static
 * Interceptable hook's object when the hook gives one. Otherwise it calls OffsetKt.b with the
 * stored block and the cast InspectorInfo.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.platform.InspectorInfo;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class OffsetInspectorAdapter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once, so each invoke passes b the same block.
     */
    public final UnaryFunction block;

    public OffsetInspectorAdapter(UnaryFunction unaryFunction) {
        this.block = unaryFunction;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        return OffsetKt.b(this.block, (InspectorInfo) obj);
    }
}
