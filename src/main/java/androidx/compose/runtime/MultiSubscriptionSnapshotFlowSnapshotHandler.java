/*
 * Adapts a MultiSubscriptionSnapshotFlowManager into a two-argument function that takes a Set and
 * a Snapshot and forwards both, with the manager, to handleSnapshotApply. The static interceptor
 * is consulted first and can return a result in its place.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

import java.util.Set;

public final class MultiSubscriptionSnapshotFlowSnapshotHandler implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MultiSubscriptionSnapshotFlowManager manager;

    public MultiSubscriptionSnapshotFlowSnapshotHandler(MultiSubscriptionSnapshotFlowManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.objValue;
            }
        }
        // The first argument must be a Set and the second a Snapshot; either mismatch throws
        // ClassCastException before the manager is reached.
        return MultiSubscriptionSnapshotFlowManager.handleSnapshotApply(this.manager, (Set) obj, (Snapshot) obj2);
    }
}
