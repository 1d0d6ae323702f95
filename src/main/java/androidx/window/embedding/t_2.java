/*
 * Casts its argument to EmbeddingBackend and returns EmbeddingBackend.Companion.b applied to it;
 * if the static $ic hook is set and answers with a non-null InterceptResult, that objValue is
 * returned and b is skipped.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t_2 implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object backend) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, backend) : null;
        return invokeL != null ? invokeL.objValue : EmbeddingBackend.Companion.b((EmbeddingBackend) backend);
    }
}
