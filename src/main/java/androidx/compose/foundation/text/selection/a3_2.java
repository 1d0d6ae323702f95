/*
 * Binds a TextFieldSelectionManager into a no-argument function whose call returns
 * TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.d applied to that manager.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class a3_2 implements NullaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final TextFieldSelectionManager a;

    @Override
    public final Object invoke() {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // With no arguments, invokeV receives only this, so the interceptor sees the manager
            // only through the instance.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return TextFieldSelectionManager$showSelectionToolbarViaTextToolbar$1.d(a);
    }

    /**
     * Declared after invoke; field a is final and set only here.
     */
    public a3_2(TextFieldSelectionManager textFieldSelectionManager) {
        this.a = textFieldSelectionManager;
    }
}
