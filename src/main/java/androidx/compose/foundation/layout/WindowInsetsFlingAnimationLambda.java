/*
 * Wraps WindowInsetsNestedScrollConnection$fling$3$1.a as a one-argument function, binding the
 * scroll connection at construction and taking an Animatable on each call.
 */
package androidx.compose.foundation.layout;

import androidx.compose.animation.core.Animatable;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class WindowInsetsFlingAnimationLambda implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The connection bound here is passed as the first argument on every invocation.
     */
    public final WindowInsetsNestedScrollConnection connection;

    public WindowInsetsFlingAnimationLambda(WindowInsetsNestedScrollConnection connection) {
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object animatable) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result is returned and the delegate is not run.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, animatable);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to Animatable; another type throws ClassCastException.
        return WindowInsetsNestedScrollConnection$fling$3$1.a(
                connection, (Animatable) animatable);
    }
}
