/*
 * Binds a Density and a MutableState into a one-argument function. It casts its input to a
 * no-argument function and passes the density, the state and that function to
 * SelectionManager_androidKt.j.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class e2_2 implements UnaryFunction {
    public static Interceptable $ic;

    public transient FieldHolder $fh;

    /**
     * Final and set only in the constructor; every call passes this same Density.
     */
    public final Density a;

    public final MutableState b;

    public e2_2(Density density, MutableState visibilityState) {
        this.a = density;
        this.b = visibilityState;
    }

    @Override
    public final Object invoke(Object action) {
        // A hotfix patch installed in $ic may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, action);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument must be a NullaryFunction or the cast throws ClassCastException; it is
        // passed on without being run here.
        return SelectionManager_androidKt.j(a, b, (NullaryFunction)action);
    }
}
