/*
 * Captures fifteen values for a NavHost call built from a route class, a type map and a builder
 * function, alongside the usual controller, layout and transition arguments. Invoked with a
 * Composer and an Integer, it passes the fifteen values, in constructor order, then those two
 * arguments, to NavHostKt.h and returns the result. Field declaration order differs from
 * constructor order; only the order in invoke matters to the callee. The static $ic hook is
 * checked first and can replace the whole call.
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

import java.util.Map;

public final class NavHostContentLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Alignment alignment;
    public final UnaryFunction enterTransition;
    public final UnaryFunction exitTransition;
    public final int defaults;
    public final int changed1;
    /**
     * lambdaClass and routeClass share the type kotlin.reflect.c_2, so the compiler cannot catch
     * one being passed in place of the other.
     */
    public final kotlin.reflect.c_2 lambdaClass;
    public final NavHostController navController;
    public final Modifier modifier;
    public final UnaryFunction popEnterTransition;
    /**
     * Stored and forwarded only; this class never calls builder itself.
     */
    public final UnaryFunction builder;
    /**
     * A raw Map kept by reference. Entries the creator adds or removes after construction are
     * visible when NavHostKt.h runs.
     */
    public final Map typeMap;
    public final UnaryFunction popExitTransition;
    public final UnaryFunction sizeTransform;
    public final kotlin.reflect.c_2 routeClass;
    /**
     * changed, changed1 and defaults are three separate ints forwarded in that order. They are
     * copied at construction, so later invocations reuse the same values.
     */
    public final int changed;

    public NavHostContentLambda(NavHostController navController, kotlin.reflect.c_2 lambdaClass, Modifier modifier, Alignment alignment, kotlin.reflect.c_2 routeClass, Map typeMap, UnaryFunction enterTransition, UnaryFunction exitTransition, UnaryFunction popEnterTransition, UnaryFunction popExitTransition, UnaryFunction sizeTransform, UnaryFunction builder, int changed, int changed1, int defaults) {
        this.navController = navController;
        this.lambdaClass = lambdaClass;
        this.modifier = modifier;
        this.alignment = alignment;
        this.routeClass = routeClass;
        this.typeMap = typeMap;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
        this.builder = builder;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // An intercept result is returned before any cast, so intercepted calls skip the Composer
        // and Integer checks.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return invokeLL.objValue;
        }
        // Fifteen captured values precede the two call arguments. Eight of them are UnaryFunction
        // or c_2 pairs of identical type, so a reordering compiles silently and misroutes the
        // values.
        return NavHostKt.h(this.navController, this.lambdaClass, this.modifier, this.alignment, this.routeClass, this.typeMap, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.builder, this.changed, this.changed1, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
