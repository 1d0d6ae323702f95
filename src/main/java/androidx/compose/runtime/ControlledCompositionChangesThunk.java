/*
 * Captures a controlled composition and a mutable scatter set, and when invoked with a single
 * value passes all three to Recomposer.b.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ControlledCompositionChangesThunk implements composablefunctions.UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ControlledComposition composition;
    /**
     * Held by reference, so Recomposer.b receives the live set, including entries added after
     * construction.
     */
    public final MutableScatterSet changes;

    public ControlledCompositionChangesThunk(ControlledComposition composition, MutableScatterSet changes) {
        super();
        this.composition = composition;
        this.changes = changes;
    }

    @Override  // composablefunctions.UnaryFunction
    public final Object invoke(Object value) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The interceptor gets the raw value, and the normal path below applies no cast to it
            // either.
            InterceptResult result = interceptable.invokeL(1048576, this, value);
            if (result != null) {
                return result.objValue;
            }
        }
        return Recomposer.b(composition, changes, value);
    }
}
