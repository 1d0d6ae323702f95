/*
 * Binds a TextFieldSelectionManager into a no-argument function that returns
 * TextFieldSelectionManagerKt.f applied to it.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class d3_2 implements NullaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Final and set only in the constructor declared after invoke.
     */
    public final TextFieldSelectionManager a;

    @Override
    public final Object invoke() {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null interceptor result is returned unchanged in place of f's.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The manager is passed as stored, with no null check here.
        return TextFieldSelectionManagerKt.f(a);
    }

    public d3_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }
}
