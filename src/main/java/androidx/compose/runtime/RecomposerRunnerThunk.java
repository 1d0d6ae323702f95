/*
 * Binds one recomposer to a two-argument function taking a set and a snapshot, and forwards all
 * three to Recomposer$recompositionRunner$2.a.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public final class RecomposerRunnerThunk implements composablefunctions.BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The only captured state, since the set and snapshot come from each call.
     */
    public final Recomposer recomposer;

    public RecomposerRunnerThunk(Recomposer recomposer) {
        super();
        this.recomposer = recomposer;
    }

    @Override  // composablefunctions.BinaryFunction
    public final Object invoke(Object changed, Object snapshot) {
        // Hot-patch hook: a registered interceptor may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, changed, snapshot);
            if (result != null) {
                return result.objValue;
            }
        }
        // The first argument is cast to the raw java.util.Set type, so element types go unchecked
        // here, and the second must be a Snapshot.
        return Recomposer$recompositionRunner$2.a(recomposer, ((Set) changed), ((Snapshot) snapshot));
    }
}
