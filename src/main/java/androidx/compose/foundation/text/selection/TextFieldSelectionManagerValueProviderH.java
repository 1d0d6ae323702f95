/*
 * Wraps a TextFieldSelectionManager so that each no-argument invoke returns
 * TextFieldSelectionManager_androidKt.h of it, unless the static interceptor supplies a non-null
 * result first.
 */
package androidx.compose.foundation.text.selection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class TextFieldSelectionManagerValueProviderH implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The one reference passed to h on every call, set by the constructor.
     */
    public final TextFieldSelectionManager manager;

    public TextFieldSelectionManagerValueProviderH(TextFieldSelectionManager manager) {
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
        // This calls the Android-specific file's h, not TextFieldSelectionManagerKt as the sibling
        // providers do.
        return TextFieldSelectionManager_androidKt.h(manager);
    }
}
