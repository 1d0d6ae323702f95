/*
 * Defers a call to AndroidSelectionHandles_androidKt.a on one captured OffsetProvider, so the
 * result is computed on each invoke rather than at construction.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class k_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final OffsetProvider a;

    public k_2(OffsetProvider offsetProvider) {
        this.a = offsetProvider;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null hook result returns early and the OffsetProvider is never passed on.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return AndroidSelectionHandles_androidKt.a(this.a);
    }
}
