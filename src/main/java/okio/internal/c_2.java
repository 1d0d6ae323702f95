/*
 * Adapts ZipFilesKt.a to UnaryFunction without fields of its own: invoke casts the argument to
 * ZipEntry and returns the static call's result. A non-null InterceptResult from $ic replaces that
 * result with its objValue.
 */
package okio.internal;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class c_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object zipEntry) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, zipEntry)) == null) ? ZipFilesKt.a((ZipEntry) zipEntry) : invokeL.objValue;
    }
}
