/*
 * Defers TextFieldSelectionManager_androidKt.e on one captured TextFieldSelectionManager. The
 * delegate runs anew on each invoke, so its result is computed at call time, not at construction.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class l3_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldSelectionManager a;

    public l3_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // A non-null hook result bypasses the delegate entirely.
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return TextFieldSelectionManager_androidKt.e(this.a);
    }
}
