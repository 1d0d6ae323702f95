/*
 * Holds an engine and a string, and when invoked returns the result of CIOEngine.s0 on them. A set
 * static interceptor that returns a non-null result replaces that call.
 */
package io.ktor.client.engine.cio;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class c_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CIOEngine a;
    public final String b;
    /**
     * Both values are stored as given and are read only later, inside invoke.
     */
    public c_2(CIOEngine engine, String key) {
        this.a = engine;
        this.b = key;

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
        // The engine goes first and the string second, matching the field letters a and b.
        return CIOEngine.s0(this.a, this.b);
    }
}
