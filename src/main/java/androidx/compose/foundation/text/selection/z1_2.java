/*
 * Wraps a Density and a MutableState into a one-argument function that takes a DpSize. Each invoke
 * casts its argument and passes all three values to SelectionManager_androidKt.b, returning that
 * result unless the hook in $ic answers first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class z1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final, so the Density given at construction is used on every call, even if a different
     * Density applies later.
     */
    public final Density a;
    /**
     * Holds the state object by reference, so reads and writes reach the same state that other
     * holders see.
     */
    public final MutableState b;

    public z1_2(Density density, MutableState mutableState) {
        this.a = density;
        this.b = mutableState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SelectionManager_androidKt.b(this.a, this.b, (DpSize) obj) : invokeL.objValue;
    }
}
