/*
 * Adapts a one-argument function object to NavGraphImpl.a. invoke casts its argument to
 * NavDestination and returns the delegate's result unless the interceptor supplies one.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class x_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke(Object destination) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, destination);
            if (result != null) {
                return result.objValue;
            }
        }
        // A non-destination argument throws ClassCastException here, while null is forwarded to
        // the delegate as null.
        return NavGraphImpl.a((NavDestination) destination);
    }
}
