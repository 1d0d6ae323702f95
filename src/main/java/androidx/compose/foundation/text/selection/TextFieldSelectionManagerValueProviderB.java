/*
 * Holds a TextFieldSelectionManager and, whenever the no-argument invoke runs, returns
 * TextFieldSelectionManagerKt.b of it, unless $ic is set and gives a non-null result.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class TextFieldSelectionManagerValueProviderB implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The single captured value, fixed by the constructor and shared by all invocations.
     */
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionManagerValueProviderB(TextFieldSelectionManager manager) {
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
        // b is called fresh on each invoke. Nothing from an earlier call is kept.
        return TextFieldSelectionManagerKt.b(manager);
    }
}
