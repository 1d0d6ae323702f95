/*
 * Packages the ten arguments of a three-pane scaffold call into an object that can be run later
 * with only a Composer and an Integer. The constructor stores each value in a final field. invoke
 * first offers the call to the static Titan interceptor. When there is no interceptor, or it
 * returns null, invoke passes every stored field in constructor order, then the composer and
 * flags, to AndroidThreePaneScaffold_androidKt.a. The fields never change, so repeated invocations
 * reuse identical arguments.
 */
package androidx.compose.material3.adaptive.navigation;

import androidx.compose.material3.adaptive.layout.PaneExpansionState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class AndroidThreePaneScaffoldA implements BinaryFunction {
    /**
     * Static, so one interceptor covers every instance of this class; a null value means calls go
     * straight to the normal path.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ThreePaneScaffoldNavigator navigator;
    public final TernaryFunction primaryPane;
    public final TernaryFunction secondaryPane;
    public final Modifier modifier;
    public final TernaryFunction tertiaryPane;
    public final String backBehavior;
    public final FourArgFunction dragHandle;
    public final PaneExpansionState paneExpansionState;
    /**
     * changed and defaults are fixed at construction and passed on unchanged each time, while the
     * per-call flags arrive separately as invoke's second argument.
     */
    public final int changed;
    public final int defaults;

    public AndroidThreePaneScaffoldA(ThreePaneScaffoldNavigator navigator, TernaryFunction primaryPane,
            TernaryFunction secondaryPane, Modifier modifier, TernaryFunction tertiaryPane, String backBehavior,
            FourArgFunction dragHandle, PaneExpansionState paneExpansionState, int changed, int defaults) {
        this.navigator = navigator;
        this.primaryPane = primaryPane;
        this.secondaryPane = secondaryPane;
        this.modifier = modifier;
        this.tertiaryPane = tertiaryPane;
        this.backBehavior = backBehavior;
        this.dragHandle = dragHandle;
        this.paneExpansionState = paneExpansionState;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // An installed Titan patch may take over this call.
        Interceptable interceptable = $ic;
        // Copying $ic into a local keeps the null check and the call on the same reference, even
        // if the static field is reassigned between them.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            // A null result means the interceptor declined, so control falls through to the normal
            // call.
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts throw ClassCastException unless composer is a Composer and changedFlags an
        // Integer; null passes both casts.
        return AndroidThreePaneScaffold_androidKt.a(navigator, primaryPane, secondaryPane, modifier, tertiaryPane,
                backBehavior, dragHandle, paneExpansionState, changed, defaults, (Composer) composer,
                (Integer) changedFlags);
    }
}
