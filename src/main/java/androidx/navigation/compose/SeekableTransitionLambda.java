/*
 * Binary function that captures a CoroutineScope, a SeekableTransitionState and a
 * NavBackStackEntry. It forwards them, with two Float arguments, to NavHostKt$NavHost$29$1.a and
 * returns the result. The static $ic hook can answer first and skip that call.
 */
package androidx.navigation.compose;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.navigation.NavBackStackEntry;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

import kotlinx.coroutines.CoroutineScope;

public final class SeekableTransitionLambda implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NavBackStackEntry backStackEntry;
    public final CoroutineScope scope;
    /**
     * Kept by reference, so the callee works on the same transition state object the creator
     * holds.
     */
    public final SeekableTransitionState transitionState;

    /**
     * Constructor order is scope, transition state, entry; invoke passes them to a in exactly this
     * order.
     */
    public SeekableTransitionLambda(CoroutineScope coroutineScope, SeekableTransitionState seekableTransitionState, NavBackStackEntry navBackStackEntry) {
        this.scope = coroutineScope;
        this.transitionState = seekableTransitionState;
        this.backStackEntry = navBackStackEntry;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // The casts below run only when no intercept result is returned.
        if (interceptable != null && (invokeLL = interceptable.invokeLL(1048576, this, obj, obj2)) != null) {
            return invokeLL.objValue;
        }
        // Both arguments are cast to Float, not unboxed, so a null value reaches a as null. A
        // non-Float argument throws ClassCastException.
        return NavHostKt$NavHost$29$1.a(this.scope, this.transitionState, this.backStackEntry, (Float) obj, (Float) obj2);
    }
}
