/*
 * Pairs an AnimatedPaneOverrideScope with an AnimatedVisibilityScope. When called with a Composer
 * and an Integer, it passes both scopes and both arguments to DefaultAnimatedPaneOverride.c,
 * carrying the two scopes into that composable call.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class g_2 implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnimatedPaneOverrideScope a;
    public final AnimatedVisibilityScope b;

    public g_2(AnimatedPaneOverrideScope animatedPaneOverrideScope, AnimatedVisibilityScope animatedVisibilityScope) {
        this.a = animatedPaneOverrideScope;
        this.b = animatedVisibilityScope;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        // An installed Titan patch may supply the result instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, num);
            if (result != null) {
                return result.objValue;
            }
        }
        // The scopes go first, in fixed order a then b. The casts throw ClassCastException if the
        // runtime arguments are not a Composer and an Integer.
        return DefaultAnimatedPaneOverride.c(this.a, this.b, (Composer) composer, (Integer) num);
    }
}
