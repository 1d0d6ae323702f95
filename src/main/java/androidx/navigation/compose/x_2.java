/*
 * Adapts a one-argument function object to NavHostKt.A. The argument is cast to
 * AnimatedContentTransitionScope and the delegate's return value is passed straight back to the
 * caller.
 */
package androidx.navigation.compose;

import androidx.compose.animation.AnimatedContentTransitionScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class x_2 implements UnaryFunction {
    /**
     * Static, so one interceptor is shared by every instance of this class, and assigning it
     * changes how all of them answer invoke.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object scope) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        return NavHostKt.A((AnimatedContentTransitionScope) scope);
    }
}
