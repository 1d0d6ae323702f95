/*
 * Adapts ResourceFileSystem.a into a NullaryFunction bound to one ResourceFileSystem: each invoke
 * passes the stored instance to that static method and returns its result. The static
 * Interceptable $ic is checked first through invokeV, and a non-null result supplies objValue
 * instead.
 */
package okio.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class b_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ResourceFileSystem a;

    public b_2(ResourceFileSystem resourceFileSystem) {
        this.a = resourceFileSystem;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) ? ResourceFileSystem.a(this.a) : invokeV.objValue;
    }
}
