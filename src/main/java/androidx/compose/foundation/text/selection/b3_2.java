/*
 * Binds a State, a TextFieldSelectionManager and a ContextMenuState into a one-argument function.
 * It casts its input to ContextMenuScope and calls TextFieldSelectionManagerKt.g with the three
 * captured values followed by the scope.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class b3_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Declared first but passed last among the captured values; the call order follows the letters
     * a, b, c, not the declaration order.
     */
    public final ContextMenuState c;

    public final State a;

    public final TextFieldSelectionManager b;

    public b3_2(State state, TextFieldSelectionManager textFieldSelectionManager,
                                       ContextMenuState contextMenuState) {
        this.a = state;
        this.b = textFieldSelectionManager;
        this.c = contextMenuState;
    }

    @Override
    public final Object invoke(Object menuScope) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, menuScope);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-ContextMenuScope argument throws ClassCastException here; the interceptor above
        // receives it uncast.
        return TextFieldSelectionManagerKt.g(a, b, c, (ContextMenuScope)menuScope);
    }
}
