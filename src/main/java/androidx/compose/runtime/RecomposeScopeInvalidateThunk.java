/*
 * Captures a recompose scope, an int index and an object-to-int map, and when invoked with a
 * composition passes all four to RecomposeScopeImpl.a.
 */
package androidx.compose.runtime;

import androidx.collection.MutableObjectIntMap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposeScopeInvalidateThunk implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final RecomposeScopeImpl scope;
    /**
     * A primitive int copied at construction, so the value stays fixed even if the caller's
     * variable later changes.
     */
    public final int index;
    /**
     * Held by reference, so RecomposeScopeImpl.a sees the map's contents as they are at call time,
     * not at construction.
     */
    public final MutableObjectIntMap indexMap;

    public RecomposeScopeInvalidateThunk(RecomposeScopeImpl scope, int index, MutableObjectIntMap indexMap) {
        super();
        this.scope = scope;
        this.index = index;
        this.indexMap = indexMap;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object composition) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, composition);
            if (result != null) {
                return result.objValue;
            }
        }
        return RecomposeScopeImpl.a(scope, index, indexMap, ((Composition) composition));
    }
}
