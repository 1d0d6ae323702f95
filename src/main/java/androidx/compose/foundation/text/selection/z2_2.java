/*
 * Wraps a TextFieldSelectionManager as a no-argument function. Each invoke hands the captured
 * manager to the static helper e on
 * TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1. The siblings w2_2, x2_2 and y2_2
 * call that holder's a, c and b.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class z2_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once at construction and never reassigned.
     */
    public final TextFieldSelectionManager a;

    public z2_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.e(this.a) : invokeV.objValue;
    }
}
