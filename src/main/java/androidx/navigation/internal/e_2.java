/*
 * Adapts a one-argument function object to NavControllerImpl.j. The argument is cast to
 * NavDestination and the delegate's return value is handed back unchanged.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class e_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object destination) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor sees the raw, uncast argument. Its non-null result skips the cast
            // and the delegate entirely.
            InterceptResult result = interceptable.invokeL(1048576, this, destination);
            if (result != null) {
                return result.objValue;
            }
        }
        return NavControllerImpl.j((NavDestination) destination);
    }
}
