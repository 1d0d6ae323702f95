/*
 * Binds one ThreePaneScaffoldState and defers ListDetailPaneScaffoldKt.a on it until invoke. Each
 * invocation makes a fresh call with the same state object.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class i0_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ThreePaneScaffoldState a;

    public i0_2(ThreePaneScaffoldState threePaneScaffoldState) {
        this.a = threePaneScaffoldState;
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
        // This line runs when $ic is null or the patch returns a null InterceptResult.
        return ListDetailPaneScaffoldKt.a(this.a);
    }
}
