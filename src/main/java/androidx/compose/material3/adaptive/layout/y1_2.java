/*
 * Captures one ThreePaneScaffoldValue and, on each no-argument invoke, returns
 * SupportingPaneScaffoldKt.b applied to it.
 */
package androidx.compose.material3.adaptive.layout;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class y1_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and set once, so repeated calls always pass the same value object.
     */
    public final ThreePaneScaffoldValue a;

    public y1_2(ThreePaneScaffoldValue scaffoldValue) {
        this.a = scaffoldValue;
    }

    @Override
    public final Object invoke() {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Only this is handed to the interceptor, since invoke has no arguments to pass along.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return SupportingPaneScaffoldKt.b(a);
    }
}
