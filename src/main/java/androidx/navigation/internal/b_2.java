/*
 * Wraps NavBackStackEntryImpl.c as a no-argument function object whose invoke returns the
 * delegate's result or an interceptor-supplied value.
 */
package androidx.navigation.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final Object invoke() {
        // An installed hotfix patch may answer the call instead.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeV receives only this, because this function takes no arguments to forward.
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return NavBackStackEntryImpl.c();
    }
}
