/*
 * Binds a SelectionManager and a MutableState into a no-argument function that returns
 * SelectionManager_androidKt.f of the two, with the manager first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class d2_2 implements NullaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    public final SelectionManager a;

    /**
     * Holds the MutableState object itself, so f gets the holder rather than a value taken at
     * construction.
     */
    public final MutableState b;

    public d2_2(SelectionManager selectionManager,
                                       MutableState visibilityState) {
        this.a = selectionManager;
        this.b = visibilityState;
    }

    @Override
    public final Object invoke() {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV gets only this; the captured fields are not passed separately.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SelectionManager_androidKt.f(a, b);
    }
}
