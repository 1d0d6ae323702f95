/*
 * Captures everything one pane call needs, namely the scope, modifier, enter and exit transitions,
 * animation spec, content slot and two int values, and exposes it as a BinaryFunction taking a
 * Composer and an Integer. invoke() appends those two arguments to the captured values and passes
 * all ten to PaneKt.a.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class PaneComposableAction implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final FiniteAnimationSpec animationSpec;
    public final EnterTransition enterTransition;
    public final ExitTransition exitTransition;
    /**
     * This is a TernaryFunction, so it is handed to PaneKt.a as a three-argument function rather
     * than invoked here.
     */
    public final TernaryFunction contentSlot;
    public final Modifier modifier;
    /**
     * Both ints are primitives copied at construction, unlike the object fields, which are held by
     * reference.
     */
    public final int paneCount;
    public final int requestedFlags;
    public final ExtendedPaneScaffoldPaneScope scope;
    
    public PaneComposableAction(ExtendedPaneScaffoldPaneScope scope, Modifier modifier, EnterTransition enterTransition, ExitTransition exitTransition, FiniteAnimationSpec animationSpec, TernaryFunction contentSlot, int requestedFlags, int paneCount) {
        super();
        this.scope = scope;
        this.modifier = modifier;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.animationSpec = animationSpec;
        this.contentSlot = contentSlot;
        this.requestedFlags = requestedFlags;
        this.paneCount = paneCount;
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeLL(1048576, this, p1, p2);
            if ($result != null) {
                return $result.objValue;
            }
        }
        // p2 is cast to the boxed Integer. A null p2 survives the cast, while a non-Integer value
        // throws ClassCastException.
        return PaneKt.a(this.scope, this.modifier, this.enterTransition, this.exitTransition, this.animationSpec, this.contentSlot, this.requestedFlags, this.paneCount, (Composer)p1, (Integer)p2);
    }
}
