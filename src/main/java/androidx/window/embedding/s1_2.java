/*
 * Holds a SafeActivityEmbeddingComponentProvider and puts off the static call
 * SafeActivityEmbeddingComponentProvider.l on it until invoke runs, returning l's result.
 */
package androidx.window.embedding;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class s1_2 implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned once in the constructor; every invoke that the hook does not answer passes this
     * same instance to l.
     */
    public final SafeActivityEmbeddingComponentProvider a;

    public s1_2(SafeActivityEmbeddingComponentProvider safeActivityEmbeddingComponentProvider) {
        this.a = safeActivityEmbeddingComponentProvider;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        // $ic is read on each call, so only a hook present at call time that returns a non-null
        // InterceptResult stops l from running.
        InterceptResult invokeV = interceptable != null ? interceptable.invokeV(1048576, this) : null;
        return invokeV != null ? invokeV.objValue : SafeActivityEmbeddingComponentProvider.l(this.a);
    }
}
