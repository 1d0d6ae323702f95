/*
 * Captures a fixed set of navigation host values and replays them into NavHostKt.g each time it is
 * invoked with a Composer and a changed value. The constructor stores fifteen values in final
 * fields a through o, so every call passes the same captured values and only the two invoke
 * arguments vary. The interceptor check runs first and, when it returns a result, replaces the
 * whole delegate call.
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

public final class w_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavHostController a;
    public final Object b;
    public final Modifier c;
    public final Alignment d;
    public final kotlin.reflect.c_2 e;
    public final Map f;
    public final UnaryFunction g;
    public final UnaryFunction h;
    public final UnaryFunction i;
    public final UnaryFunction j;
    public final UnaryFunction k;
    public final UnaryFunction l;
    /**
     * The three ints are passed to the delegate exactly as received, in constructor order. Nothing
     * here reads, masks or combines their bits.
     */
    public final int m;
    public final int n;
    public final int o;

    /**
     * Each parameter lands in the field of matching position: navController goes to a,
     * popSizeTransform goes to l, and defaultsBits goes to o. No argument is checked for null
     * here.
     */
    public w_2(NavHostController navController, Object startDestination, Modifier modifier, Alignment contentAlignment,
            kotlin.reflect.c_2 routeClass, Map typeMap, UnaryFunction enterTransition,
            UnaryFunction exitTransition, UnaryFunction popEnterTransition, UnaryFunction popExitTransition,
            UnaryFunction sizeTransform, UnaryFunction popSizeTransform, int changedBits, int changedBits2,
            int defaultsBits) {
        this.a = navController;
        this.b = startDestination;
        c = modifier;
        this.d = contentAlignment;
        this.e = routeClass;
        this.f = typeMap;
        this.g = enterTransition;
        this.h = exitTransition;
        this.i = popEnterTransition;
        this.j = popExitTransition;
        this.k = sizeTransform;
        l = popSizeTransform;
        this.m = changedBits;
        this.n = changedBits2;
        this.o = defaultsBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Argument order must match the field order exactly, because six of the values share the
        // UnaryFunction type. Swapping g and h, for example, would still compile but would hand
        // the delegate the wrong functions. The changed value is cast to Integer, so any other
        // type throws ClassCastException.
        return NavHostKt.g(a, b, c, d, e, f, g, h, i, j, k, l, m, n, this.o, (Composer) composer, (Integer) changed);
    }
}
