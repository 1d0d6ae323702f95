/*
 * Wraps SelectionContainerKt.i as a NullaryFunction over one SelectionManager captured at
 * construction; each invoke passes that same manager unless the static Interceptable hook returns
 * a non-null result first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class k0_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SelectionManager a;

    public k0_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Only a non-null InterceptResult replaces the delegate's result.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return SelectionContainerKt.i(this.a);
    }
}
