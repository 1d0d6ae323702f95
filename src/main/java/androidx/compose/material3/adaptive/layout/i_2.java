/*
 * Binds one ExtendedPaneScaffoldPaneScope and, on invoke, returns DefaultAnimatedPaneOverride.f
 * for that scope. Unlike h_2, which binds the same scope type, it needs no argument.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class i_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ExtendedPaneScaffoldPaneScope a;

    public i_2(ExtendedPaneScaffoldPaneScope extendedPaneScaffoldPaneScope) {
        this.a = extendedPaneScaffoldPaneScope;
    }

    @Override
    public final Object invoke() {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The bound scope is final, so every invocation passes the same object.
        return DefaultAnimatedPaneOverride.f(this.a);
    }
}
