/*
 * Stores a NavHostController, NavGraph, modifier, alignment, five transition-related functions and
 * the changed and defaults ints. Invoked with a Composer and an Integer, it replays all eleven
 * values, then those two arguments, into NavHostKt.f and returns the result. A non-null static $ic
 * whose invokeLL yields a non-null result takes precedence, and NavHostKt.f is then skipped.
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

public final class NavGraphHostDialogLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * All fields are final and assigned once in the constructor, so the captured call cannot
     * change after creation; a different graph or controller needs a new instance.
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
     * Forwarded exactly as received. Nothing here inspects or adjusts these ints, so any meaning
     * they carry belongs to NavHostKt.f.
     */
    public final int changed;
    public final int defaults;

    public NavGraphHostDialogLambda(NavHostController navController, NavGraph graph, Modifier modifier, Alignment alignment, UnaryFunction enterTransition, UnaryFunction exitTransition, UnaryFunction popEnterTransition, UnaryFunction popExitTransition, UnaryFunction sizeTransform, int changed, int defaults) {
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
        // When the hook answers, neither argument is cast, so the Composer and Integer
        // requirements apply only on the fall-through path.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return invokeLL.objValue;
        }
        // Each transition field has the same UnaryFunction type, so the compiler cannot catch a
        // reordering. This list must match the parameter order of NavHostKt.f, with Composer and
        // Integer last.
        return NavHostKt.f(this.navController, this.graph, this.modifier, this.alignment, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.sizeTransform, this.changed, this.defaults, (Composer) obj, (Integer) obj2);
    }
}
