/*
 * Captures ten arguments for SupportingPaneScaffoldKt.d at construction and replays them on every
 * invoke, adding the Composer and Integer passed in as the last two arguments. It matches z1_2,
 * except that it holds a ThreePaneScaffoldState instead of a ThreePaneScaffoldValue and calls d
 * rather than c. Before forwarding, a static interceptor may supply the result.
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

public final class x1_2 implements BinaryFunction {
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
    /**
     * The two ints are stored and passed on untouched; nothing here reads or changes them.
     */
    public final int i;
    public final int j;

    public x1_2(PaneScaffoldDirective directive, ThreePaneScaffoldState scaffoldState, TernaryFunction primaryPane,
            TernaryFunction secondaryPane, Modifier modifier, TernaryFunction tertiaryPane, FourArgFunction extraContent,
            PaneExpansionState expansionState, int changedFlags, int defaultFlags) {
        this.a = directive;
        this.b = scaffoldState;
        this.c = primaryPane;
        this.d = secondaryPane;
        this.e = modifier;
        this.f = tertiaryPane;
        this.g = extraContent;
        this.h = expansionState;
        this.i = changedFlags;
        this.j = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments go out in constructor order. The casts throw ClassCastException if composer is
        // not a Composer or changed is not an Integer.
        return SupportingPaneScaffoldKt.d(a, b, c, d, e, f, g, h, i, j, (Composer) composer, (Integer) changed);
    }
}
