/*
 * Captures the full input of a three-pane scaffold layout: transition, scaffold state, transition
 * scope, saveable state holder, content functions, motion data and expansion state. A later
 * three-argument call supplying a LookaheadScope, Composer and Integer passes all of it to
 * ThreePaneScaffoldKt.b. The object does no work of its own beyond this forwarding, plus an
 * optional static hook that can supply the result instead.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LookaheadScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.FourArgFunction;
import composablefunctions.TernaryFunction;

public final class ThreePaneScaffoldLookaheadFunction implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier modifier;
    public final ThreePaneScaffoldMotionDataProvider motionDataProvider;
    public final ThreePaneMotion motions;
    public final PaneExpansionState paneExpansionState;
    public final TernaryFunction primaryContent;
    public final SaveableStateHolder saveableStateHolder;
    public final TernaryFunction secondaryContent;
    public final ThreePaneScaffoldHorizontalOrder sideSheetPosition;
    public final ThreePaneScaffoldState state;
    public final ThreePaneScaffoldTransitionScopeImpl transitionScope;
    public final TernaryFunction tertiaryContent;
    /**
     * Holds the Transition passed first to the constructor; it is also the first argument
     * forwarded.
     */
    public final Transition transitionState;
    /**
     * Despite its name, this field holds a PaneScaffoldDirective, and it is forwarded in sixth
     * place.
     */
    public final PaneScaffoldDirective windowAdaptiveInfo;
    public final FourArgFunction windowAdaptiveInfoTransformationBlock;

    /**
     * The three TernaryFunction parameters land in primaryContent, secondaryContent and
     * tertiaryContent in that order. They are spread among other parameters, so a positional
     * mix-up between them at a call site would still compile.
     */
    public ThreePaneScaffoldLookaheadFunction(Transition transition, ThreePaneScaffoldState threePaneScaffoldState, ThreePaneScaffoldTransitionScopeImpl threePaneScaffoldTransitionScopeImpl, SaveableStateHolder saveableStateHolder, Modifier modifier, PaneScaffoldDirective paneScaffoldDirective, ThreePaneScaffoldHorizontalOrder threePaneScaffoldHorizontalOrder, TernaryFunction ternaryFunction, PaneExpansionState paneExpansionState, FourArgFunction fourArgFunction, ThreePaneScaffoldMotionDataProvider threePaneScaffoldMotionDataProvider, TernaryFunction ternaryFunction2, ThreePaneMotion threePaneMotion, TernaryFunction ternaryFunction3) {
        this.transitionState = transition;
        this.state = threePaneScaffoldState;
        this.transitionScope = threePaneScaffoldTransitionScopeImpl;
        this.saveableStateHolder = saveableStateHolder;
        this.modifier = modifier;
        this.windowAdaptiveInfo = paneScaffoldDirective;
        this.sideSheetPosition = threePaneScaffoldHorizontalOrder;
        this.primaryContent = ternaryFunction;
        this.paneExpansionState = paneExpansionState;
        this.windowAdaptiveInfoTransformationBlock = fourArgFunction;
        this.motionDataProvider = threePaneScaffoldMotionDataProvider;
        this.secondaryContent = ternaryFunction2;
        this.motions = threePaneMotion;
        this.tertiaryContent = ternaryFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, obj, obj2, obj3);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // The fourteen captured values are passed in exactly the constructor's parameter order,
        // followed by the call's LookaheadScope, Composer and Integer. A wrong-typed call argument
        // throws ClassCastException only after the hook declines.
        return ThreePaneScaffoldKt.b(this.transitionState, this.state, this.transitionScope, this.saveableStateHolder, this.modifier, this.windowAdaptiveInfo, this.sideSheetPosition, this.primaryContent, this.paneExpansionState, this.windowAdaptiveInfoTransformationBlock, this.motionDataProvider, this.secondaryContent, this.motions, this.tertiaryContent, (LookaheadScope) obj, (Composer) obj2, (Integer) obj3);
    }
}
