/*
 * Binds a graph value into a one-argument function object. Each invoke casts its argument to
 * NavDestination and calls NavGraphImpl.b with the bound graph first and that destination second.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class w_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Typed as Object, so the constructor accepts any value without a type check. Whatever
     * NavGraphImpl.b expects of it is left to that method.
     */
    public final Object a;

    public w_2(Object graph) {
        this.a = graph;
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
        // The bound graph always comes first, and only the destination argument is cast here.
        return NavGraphImpl.b(a, (NavDestination) destination);
    }
}
