/*
 * Binds a start-handle flag, a ResolvedTextDirection, a TextFieldSelectionManager and an int into
 * a two-argument function. Given a Composer and a changed-flags integer, it calls
 * TextFieldSelectionManagerKt.c with the four captured values and then those two.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class c3_2 implements BinaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final ResolvedTextDirection b;

    public final int d;

    /**
     * Receives the first constructor argument, the boolean, and goes first to c.
     */
    public final boolean a;

    public final TextFieldSelectionManager c;

    /**
     * Arguments are stored to a, b, c, d in parameter order, which matches the order invoke passes
     * them even though the field declarations are shuffled.
     */
    public c3_2(boolean isStartHandle,
                                 ResolvedTextDirection direction,
                                 TextFieldSelectionManager textFieldSelectionManager, int handleType) {
        this.a = isStartHandle;
        this.b = direction;
        this.c = textFieldSelectionManager;
        this.d = handleType;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return TextFieldSelectionManagerKt.c(a, b, c, d, (Composer)composer, (Integer)changed);
    }
}
