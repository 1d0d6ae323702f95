/*
 * Captures a TextFieldSelectionManager and exposes TextFieldSelectionManagerKt.e of it as a
 * no-argument function, with the interceptor in $ic checked first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class TextFieldSelectionManagerValueProviderE implements NullaryFunction {
    public static Interceptable $ic;
    /**
     * Transient, so Java serialization skips this field.
     */
    public transient FieldHolder $fh;
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionManagerValueProviderE(TextFieldSelectionManager manager) {
        this.manager = manager;
    }

    @Override
    public Object invoke() {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Reached only when $ic is null or returns a null InterceptResult.
        return TextFieldSelectionManagerKt.e(manager);
    }
}
