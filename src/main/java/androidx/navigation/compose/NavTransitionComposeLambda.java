/*
 * Closure over a ComposeNavigator, the pop enter and pop exit transition functions and a
 * MutableState. Given an AnimatedContentTransitionScope, it passes all of them to NavHostKt.b and
 * returns its result. The static $ic hook, when set and answering, replaces the call.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.runtime.MutableState;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NavTransitionComposeLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Despite its name, this field holds a MutableState, not a NavBackStackEntry. It is kept by
     * reference, so the callee sees the current contents of that state.
     */
    public final MutableState backStackEntry;
    public final UnaryFunction popExitTransition;
    public final ComposeNavigator composeNavigator;
    public final UnaryFunction popEnterTransition;

    /**
     * Constructor order sets the argument order in invoke: navigator, popEnterTransition,
     * popExitTransition, then the state.
     */
    public NavTransitionComposeLambda(ComposeNavigator composeNavigator, UnaryFunction popEnterTransition, UnaryFunction popExitTransition, MutableState backStackEntry) {
        this.composeNavigator = composeNavigator;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.backStackEntry = backStackEntry;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // popEnterTransition and popExitTransition share a type, so a swap here would compile. A
        // non-scope argument throws ClassCastException on the fall-through path.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? NavHostKt.b(this.composeNavigator, this.popEnterTransition, this.popExitTransition, this.backStackEntry, (AnimatedContentTransitionScope) obj) : invokeL.objValue;
    }
}
