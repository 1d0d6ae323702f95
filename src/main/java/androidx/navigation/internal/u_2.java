/*
 * Binds a route string into a no-argument function object. invoke returns NavDestinationImpl.b
 * applied to that route, unless the interceptor returns a non-null result first.
 */
package androidx.navigation.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class u_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Because invoke takes no arguments, this captured route is the only input the delegate
     * receives.
     */
    public final String a;

    public u_2(String route) {
        this.a = route;
    }

    @Override
    public final Object invoke() {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The same route is passed on every call, since nothing reassigns it.
        return NavDestinationImpl.b(a);
    }
}
