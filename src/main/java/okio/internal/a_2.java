/*
 * Adapts ResourceFileSystem.c to the UnaryFunction interface: invoke casts its argument to
 * ZipEntry and returns the static call's result, or objValue when the static Interceptable $ic
 * returns a non-null InterceptResult. The class holds no state of its own.
 */
package okio.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class a_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object zipEntry) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, zipEntry)) == null) ? ResourceFileSystem.c((ZipEntry) zipEntry) : invokeL.objValue;
    }
}
