/*
 * Wraps a SelectionManager as a no-argument function. Each invoke passes the captured manager to
 * the static SelectionManagerKt.c and returns its result, unless the hook held in $ic answers
 * first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class w1_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set only by the constructor, so every invoke on one instance uses the same
     * manager.
     */
    public final SelectionManager a;

    public w1_2(SelectionManager selectionManager) {
        this.a = selectionManager;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? SelectionManagerKt.c(this.a) : invokeV.objValue;
    }
}
