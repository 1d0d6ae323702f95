/*
 * Binds a TernaryFunction, a ThreePaneScaffoldScopeImpl, a ThreePaneMotion and a
 * ThreePaneScaffoldValue. Given a Composer and an Integer, it forwards all six to
 * ThreePaneScaffoldKt.f. i2_2 and j2_2 bind the same four types in the same order but call
 * ThreePaneScaffoldKt.c and ThreePaneScaffoldKt.d.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class h2_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TernaryFunction a;
    public final ThreePaneScaffoldScopeImpl b;
    public final ThreePaneMotion c;
    public final ThreePaneScaffoldValue d;

    public h2_2(TernaryFunction ternaryFunction, ThreePaneScaffoldScopeImpl threePaneScaffoldScopeImpl, ThreePaneMotion threePaneMotion, ThreePaneScaffoldValue threePaneScaffoldValue) {
        this.a = ternaryFunction;
        this.b = threePaneScaffoldScopeImpl;
        this.c = threePaneMotion;
        this.d = threePaneScaffoldValue;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, num);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each bound value comes from a final field set once in the constructor. Repeated invokes
        // therefore pass identical objects and differ only in the supplied composer and Integer.
        return ThreePaneScaffoldKt.f(this.a, this.b, this.c, this.d, (Composer) composer, (Integer) num);
    }
}
