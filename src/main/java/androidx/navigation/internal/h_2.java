/*
 * Binds a NavControllerImpl into a one-argument function object. Each invoke casts its argument to
 * NavDestination and calls NavControllerImpl.f with the bound controller and that destination.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class h_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Fixed at construction, so every invoke uses the same controller. A null controller would be
     * passed through as is.
     */
    public final NavControllerImpl a;

    public h_2(NavControllerImpl controller) {
        this.a = controller;
    }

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
        // The controller goes first and the destination second, so the order must match
        // NavControllerImpl.f's parameters.
        return NavControllerImpl.f(a, (NavDestination) destination);
    }
}
