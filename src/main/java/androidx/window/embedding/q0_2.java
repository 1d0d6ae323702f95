/*
 * Wraps the static call SafeActivityEmbeddingComponentProvider.h as a NullaryFunction: invoke
 * returns h's result, unless the static $ic hook answers with a non-null InterceptResult, whose
 * objValue is returned.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class q0_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        return invokeV != null ? invokeV.objValue : SafeActivityEmbeddingComponentProvider.h();
    }
}
