/*
 * Closure over a ComposeNavigator, two transition functions and a MutableState. Invoke passes
 * these, in constructor order, to NavHostKt.C, followed by the AnimatedContentTransitionScope
 * argument. A non-null static $ic may answer first through invokeL, in which case NavHostKt.C is
 * skipped.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class ComposeNavigatorTransitionLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ComposeNavigator composeNavigator;
    /**
     * enterTransition and exitTransition are stored untouched and only forwarded; this class never
     * calls them itself.
     */
    public final UnaryFunction enterTransition;
    public final UnaryFunction exitTransition;
    /**
     * Kept by reference, so NavHostKt.C sees the same mutable state the creator holds rather than
     * a snapshot of its value.
     */
    public final MutableState visibleState;

    public ComposeNavigatorTransitionLambda(ComposeNavigator composeNavigator, UnaryFunction enterTransition, UnaryFunction exitTransition, MutableState visibleState) {
        this.composeNavigator = composeNavigator;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.visibleState = visibleState;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // Argument order must match the parameters of NavHostKt.C. Swapping enterTransition and
        // exitTransition here would still compile, because both are UnaryFunction, but it would
        // reverse their roles.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.C(this.composeNavigator, this.enterTransition, this.exitTransition, this.visibleState, (AnimatedContentTransitionScope) obj) : invokeL.objValue;
    }
}
