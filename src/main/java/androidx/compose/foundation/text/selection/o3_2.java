/*
 * Binds a TextFieldSelectionManager and a MutableState into a NullaryFunction; each invoke passes
 * both to TextFieldSelectionManager_androidKt.k unless the static Interceptable hook answers
 * first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class o3_2 implements NullaryFunction {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldSelectionManager a;
    /**
     * The MutableState is held by reference, so each call passes the same state object, including
     * any changes made to it since construction.
     */
    public final MutableState b;

    public o3_2(TextFieldSelectionManager textFieldSelectionManager, MutableState mutableState) {
        this.a = textFieldSelectionManager;
        this.b = mutableState;
    }

    @Override
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(1048576, this)) != null) {
            return invokeV.objValue;
        }
        return TextFieldSelectionManager_androidKt.k(this.a, this.b);
    }
}
