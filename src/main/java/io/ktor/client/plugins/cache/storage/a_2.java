/*
 * A stateless no-argument function that returns the result of the static call b_2.a_2.a() each
 * time it is invoked. If the static interceptor is set and returns a non-null result first, that
 * result is returned.
 */
package io.ktor.client.plugins.cache.storage;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class a_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * No state is captured, so every instance behaves the same way.
     */
    public a_2() {

    }

    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
                return invokeV.objValue;
            }
        }
        // The unqualified b_2 resolves within this package, not to the engine class of the same
        // simple name.
        return b_2.a_2.a();
    }
}
