/*
 * Turns the static WindowInsetsNestedScrollConnection.a into a three-argument function with no
 * captured state. Its arguments are cast to a Throwable, a WindowInsetsAnimationController and
 * kotlin.coroutines.i_2.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.TernaryFunction;

public final class WindowInsetsFlingErrorHandler implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Argument order is kept: cause, controller, then coroutine, each cast before the call.
     */
    @Override
    public final Object invoke(Object cause, Object controller, Object coroutine) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces the call to a.
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, cause, controller, coroutine);
            if (result != null) {
                return result.objValue;
            }
        }
        return WindowInsetsNestedScrollConnection.a(
                (Throwable) cause, (WindowInsetsAnimationController) controller, (kotlin.coroutines.i_2) coroutine);
    }
}
