/*
 * Binds the full argument set for ThreePaneScaffoldKt.h, so that composable call can be repeated
 * from only a Composer and an Integer. The set is a Modifier, a PaneScaffoldDirective, a
 * ThreePaneScaffoldValue, a ThreePaneScaffoldHorizontalOrder, three TernaryFunction values, a
 * PaneExpansionState, a FourArgFunction and two ints. invoke passes the eleven bound values in
 * field order a through k, then the two runtime arguments.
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

public final class f2_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier a;
    public final PaneScaffoldDirective b;
    public final ThreePaneScaffoldValue c;
    public final ThreePaneScaffoldHorizontalOrder d;
    public final TernaryFunction e;
    public final TernaryFunction f;
    public final PaneExpansionState g;
    public final FourArgFunction h;
    public final TernaryFunction i;
    public final int j;
    public final int k;

    /**
     * Each parameter is stored unchanged. The three TernaryFunction parameters share a type, so
     * swapping them at a call site compiles but changes which slot of ThreePaneScaffoldKt.h each
     * function fills.
     */
    public f2_2(Modifier modifier, PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldValue threePaneScaffoldValue, ThreePaneScaffoldHorizontalOrder threePaneScaffoldHorizontalOrder, TernaryFunction ternaryFunction, TernaryFunction ternaryFunction2, PaneExpansionState paneExpansionState, FourArgFunction fourArgFunction, TernaryFunction ternaryFunction3, int i, int i2) {
        this.a = modifier;
        this.b = paneScaffoldDirective;
        this.c = threePaneScaffoldValue;
        this.d = threePaneScaffoldHorizontalOrder;
        this.e = ternaryFunction;
        this.f = ternaryFunction2;
        this.g = paneExpansionState;
        this.h = fourArgFunction;
        this.i = ternaryFunction3;
        this.j = i;
        this.k = i2;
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
        // The order is not grouped by type. The PaneExpansionState g sits between the second and
        // third TernaryFunction, and the FourArgFunction h comes before the last TernaryFunction
        // i. Reordering fields or parameters would therefore swap arguments silently.
        return ThreePaneScaffoldKt.h(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (Composer) composer, (Integer) num);
    }
}
