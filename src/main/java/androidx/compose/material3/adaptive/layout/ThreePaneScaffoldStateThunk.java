/*
 * Wraps one ThreePaneScaffoldState in a no-argument function whose invoke returns
 * ThreePaneScaffoldKt.i for that state, unless a static hook answers first.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class ThreePaneScaffoldStateThunk implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same state reference is used on every invoke, so the result always concerns this object
     * and not some other state instance.
     */
    public final ThreePaneScaffoldState state;

    public ThreePaneScaffoldStateThunk(ThreePaneScaffoldState threePaneScaffoldState) {
        this.state = threePaneScaffoldState;
    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        return ThreePaneScaffoldKt.i(this.state);
    }
}
