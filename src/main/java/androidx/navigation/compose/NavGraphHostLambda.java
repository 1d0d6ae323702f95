/*
 * Binary function capturing a NavHostController, a NavGraph, layout values, four transition
 * functions, a size transform and two ints. It replays them into NavHostKt.i when called with a
 * Composer and an Integer. The call arguments are appended after the eleven captured values, and
 * the result of NavHostKt.i is returned. The static $ic hook, if set and answering, supplies the
 * result instead.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class NavGraphHostLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held by reference, so any state the controller gains between construction and invoke is what
     * NavHostKt.i receives.
     */
    public final NavHostController navController;
    public final NavGraph graph;
    public final Modifier modifier;
    public final Alignment alignment;
    public final UnaryFunction enterTransition;
    public final UnaryFunction exitTransition;
    public final UnaryFunction popEnterTransition;
    public final UnaryFunction popExitTransition;
    public final UnaryFunction sizeTransform;
    /**
     * Both ints are fixed at construction and passed through unchanged on every invoke.
     */
    public final int changed;
    public final int defaults;

    public NavGraphHostLambda(NavHostController navController, NavGraph graph, Modifier modifier, Alignment alignment, UnaryFunction enterTransition, UnaryFunction exitTransition, UnaryFunction popEnterTransition, UnaryFunction popExitTransition, UnaryFunction sizeTransform, int changed, int defaults) {
        this.navController = navController;
        this.graph = graph;
        this.modifier = modifier;
        this.alignment = alignment;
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
        // Early return: a non-null InterceptResult is returned before the casts below, so an
        // intercepted call never throws ClassCastException here.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return invokeLL.objValue;
        }
        // The argument order mirrors the constructor order and must stay aligned with NavHostKt.i.
        // A misordered UnaryFunction, such as popEnterTransition and enterTransition swapped,
        // would still compile.
        return NavHostKt.i(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
