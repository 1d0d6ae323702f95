/*
 * Captures a MutableObjectFloatMap, a ComposeNavigator, three transition-related functions, a
 * State and a MutableState. When invoked with an AnimatedContentTransitionScope, it passes them to
 * NavHostKt.d in constructor order, followed by the scope, and returns the result. The static $ic
 * hook is consulted first. The map and both state objects are shared by reference with the
 * creator, so changes made on either side are visible to the other.
 */
package androidx.navigation.compose;

import androidx.collection.MutableObjectFloatMap;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NavTransitionFloatMapLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A MutableState despite the name. Like entriesState, it is read or written through the shared
     * reference rather than copied.
     */
    public final MutableState backStackEntry;
    public final UnaryFunction sizeTransform;
    public final State entriesState;
    /**
     * Keys map to primitive float values. The same map instance reaches NavHostKt.d on every
     * invoke, so anything the callee stores in it persists across calls.
     */
    public final MutableObjectFloatMap floatMap;
    public final ComposeNavigator composeNavigator;
    public final UnaryFunction enterTransition;
    public final UnaryFunction exitTransition;

    /**
     * Parameter order, not field declaration order, sets the argument order used in invoke.
     */
    public NavTransitionFloatMapLambda(MutableObjectFloatMap floatMap, ComposeNavigator composeNavigator, UnaryFunction enterTransition, UnaryFunction exitTransition, UnaryFunction sizeTransform, State entriesState, MutableState backStackEntry) {
        this.floatMap = floatMap;
        this.composeNavigator = composeNavigator;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.sizeTransform = sizeTransform;
        this.entriesState = entriesState;
        this.backStackEntry = backStackEntry;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // enterTransition, exitTransition and sizeTransform are all UnaryFunction, so their order
        // must track NavHostKt.d by hand. A non-scope argument fails the cast.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.d(this.floatMap, this.composeNavigator, this.enterTransition, this.exitTransition, this.sizeTransform, this.entriesState, this.backStackEntry, (AnimatedContentTransitionScope) obj) : invokeL.objValue;
    }
}
