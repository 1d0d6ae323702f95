/*
 * Binds a TextFieldSelectionManager to a no-argument function that returns
 * TextFieldSelectionManagerKt.a of it, consulting the static interceptor before that call.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class TextFieldSelectionManagerLazyValue implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once and never reassigned, so the same manager goes to a every time.
     */
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionManagerLazyValue(TextFieldSelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A non-null InterceptResult ends invoke with its objValue, and a is not called at
            // all.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return TextFieldSelectionManagerKt.a(manager);
    }
}
