/*
 * Defers ScrollKt.a on a fixed int until invoke is called, so every call uses the int given at
 * construction.
 */
package androidx.compose.foundation;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class t1_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final int a;

    public t1_2(int initial) {
        this.a = initial;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        // Each invoke calls ScrollKt.a again instead of caching, unless the static $ic hook first
        // returns a non-null result.
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ScrollKt.a(this.a) : invokeV.objValue;
    }
}
