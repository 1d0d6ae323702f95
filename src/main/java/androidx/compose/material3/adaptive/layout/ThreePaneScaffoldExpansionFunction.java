/*
 * Binds a four-argument content provider and a scope implementation into a three-argument
 * function. Its invoke casts the PaneExpansionState, Composer and Integer it receives and forwards
 * them to ThreePaneScaffoldKt.a after the two captured values.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class ThreePaneScaffoldExpansionFunction implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FourArgFunction contentProvider;
    /**
     * Captured once and passed as the second argument on every invoke.
     */
    public final ThreePaneScaffoldScopeImpl scope;

    public ThreePaneScaffoldExpansionFunction(FourArgFunction fourArgFunction, ThreePaneScaffoldScopeImpl threePaneScaffoldScopeImpl) {
        this.contentProvider = fourArgFunction;
        this.scope = threePaneScaffoldScopeImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hook runs first: a non-null result is returned and the casts below are skipped.
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        return ThreePaneScaffoldKt.a(this.contentProvider, this.scope, (PaneExpansionState) obj, (Composer) obj2, (Integer) obj3);
    }
}
