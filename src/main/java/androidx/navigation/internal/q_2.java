/*
 * Binds a route string into a one-argument function object. Each invoke casts its argument to
 * String and calls NavControllerImpl.c with the bound route first and that value second.
 */
package androidx.navigation.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class q_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String a;

    public q_2(String route) {
        this.a = route;
    }

    @Override
    public final Object invoke(Object value) {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        // The bound route always comes first. A non-String argument throws ClassCastException,
        // while null reaches the delegate as null.
        return NavControllerImpl.c(a, (String) value);
    }
}
