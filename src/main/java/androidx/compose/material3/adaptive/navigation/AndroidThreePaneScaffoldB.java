/*
 * Stores the ten arguments of a three-pane scaffold call so the call can be repeated later by
 * supplying only a Composer and an Integer. All fields are final and set once in the constructor.
 * invoke gives the static Titan interceptor the first chance to answer. Otherwise it forwards the
 * stored fields in constructor order, followed by the composer and flags, to
 * AndroidThreePaneScaffold_androidKt.b. Every invocation on one instance therefore sees the same
 * ten values.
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

public final class AndroidThreePaneScaffoldB implements BinaryFunction {
    /**
     * One static interceptor is shared by all instances; while it is null, no call is intercepted.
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
     * Both ints are captured once and reused, unlike the flags that come in through invoke on each
     * call.
     */
    public final int changed;
    public final int defaults;

    public AndroidThreePaneScaffoldB(ThreePaneScaffoldNavigator navigator, TernaryFunction primaryPane,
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
        // Reading $ic into a local once means a concurrent reassignment of the static field cannot
        // split the check from the call.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            // Only a non-null InterceptResult replaces the normal path, and its objValue becomes
            // the return value.
            if (result != null) {
                return result.objValue;
            }
        }
        // A composer that is not a Composer, or flags that are not an Integer, fail here with
        // ClassCastException before the target runs.
        return AndroidThreePaneScaffold_androidKt.b(navigator, primaryPane, secondaryPane, modifier, tertiaryPane,
                backBehavior, dragHandle, paneExpansionState, changed, defaults, (Composer) composer,
                (Integer) changedFlags);
    }
}
