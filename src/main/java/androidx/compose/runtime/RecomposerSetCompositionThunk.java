/*
 * Captures a mutable scatter set and a controlled composition, then calls Recomposer.d with both
 * when invoked with no arguments.
 */
package androidx.compose.runtime;

import androidx.collection.MutableScatterSet;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class RecomposerSetCompositionThunk implements composablefunctions.NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held by reference, so the contents at call time, not at construction, reach Recomposer.d.
     */
    public final MutableScatterSet set;
    public final ControlledComposition composition;

    public RecomposerSetCompositionThunk(MutableScatterSet set, ControlledComposition composition) {
        super();
        this.set = set;
        this.composition = composition;
    }

    @Override  // composablefunctions.NullaryFunction
    public final Object invoke() {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // The set goes first and the composition second, the reverse of the changes wrapper, which
        // takes the composition first.
        return Recomposer.d(set, composition);
    }
}
