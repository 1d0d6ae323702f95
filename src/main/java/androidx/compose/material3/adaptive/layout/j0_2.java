/*
 * Binds ten values and replays ListDetailPaneScaffoldKt.d with them plus a Composer and an
 * Integer. The values are a PaneScaffoldDirective, a ThreePaneScaffoldState, two TernaryFunction
 * values, a Modifier, a third TernaryFunction, a FourArgFunction, a PaneExpansionState and two
 * ints. It mirrors h0_2, except the second value is a ThreePaneScaffoldState rather than a
 * ThreePaneScaffoldValue.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class j0_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final PaneScaffoldDirective a;
    public final ThreePaneScaffoldState b;
    public final TernaryFunction c;
    public final TernaryFunction d;
    public final Modifier e;
    public final TernaryFunction f;
    public final FourArgFunction g;
    public final PaneExpansionState h;
    public final int i;
    public final int j;

    /**
     * Parameters are stored in the order given. The TernaryFunction slots c, d and f share a type,
     * so swapping them compiles yet changes which function each slot of the target receives.
     */
    public j0_2(PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldState threePaneScaffoldState, TernaryFunction ternaryFunction, TernaryFunction ternaryFunction2, Modifier modifier, TernaryFunction ternaryFunction3, FourArgFunction fourArgFunction, PaneExpansionState paneExpansionState, int i, int i2) {
        this.a = paneScaffoldDirective;
        this.b = threePaneScaffoldState;
        this.c = ternaryFunction;
        this.d = ternaryFunction2;
        this.e = modifier;
        this.f = ternaryFunction3;
        this.g = fourArgFunction;
        this.h = paneExpansionState;
        this.i = i;
        this.j = i2;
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
        // Arguments go out in field order a through j, then the cast composer and num. The casts
        // throw ClassCastException on any other runtime types.
        return ListDetailPaneScaffoldKt.d(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, (Composer) composer, (Integer) num);
    }
}
