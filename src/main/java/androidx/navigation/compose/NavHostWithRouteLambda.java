/*
 * Captures a NavHost call described by a start destination string and a route string, together
 * with a controller, modifier, alignment, four transition functions, a size transform and two
 * ints. Invoked with a Composer and an Integer, it passes the twelve captured values, then those
 * two arguments, to NavHostKt.u and returns the result. The static $ic hook can short-circuit the
 * call before NavHostKt.u runs.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class NavHostWithRouteLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavHostController navController;
    /**
     * startDestination and route are both String, so swapping them in the constructor or in invoke
     * compiles but hands NavHostKt.u the wrong value for each.
     */
    public final String startDestination;
    public final Modifier modifier;
    public final Alignment alignment;
    public final String route;
    public final UnaryFunction enterTransition;
    public final UnaryFunction exitTransition;
    public final UnaryFunction popEnterTransition;
    public final UnaryFunction popExitTransition;
    public final UnaryFunction sizeTransform;
    /**
     * changed and defaults are copied once and forwarded unchanged on every invoke.
     */
    public final int changed;
    public final int defaults;

    public NavHostWithRouteLambda(NavHostController navController, String startDestination, Modifier modifier, Alignment alignment, String route, UnaryFunction enterTransition, UnaryFunction exitTransition, UnaryFunction popEnterTransition, UnaryFunction popExitTransition, UnaryFunction sizeTransform, int changed, int defaults) {
        this.navController = navController;
        this.startDestination = startDestination;
        this.modifier = modifier;
        this.alignment = alignment;
        this.route = route;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The intercept check runs before the casts, so an intercepted call accepts arguments of
        // any type.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return invokeLL.objValue;
        }
        // The order must match the parameters of NavHostKt.u exactly. The two Strings and the five
        // UnaryFunctions are the positions where a mistake would go unnoticed by the compiler.
        return NavHostKt.u(this.navController, this.startDestination, this.modifier, this.alignment, this.route, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
