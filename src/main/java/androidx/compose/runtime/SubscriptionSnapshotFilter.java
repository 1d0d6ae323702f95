/*
 * Binds a snapshot flow manager to SingleSubscriptionSnapshotFlowManager.a, giving a two-argument
 * function of a set and a Snapshot, with the manager as the leading argument.
 */
package androidx.compose.runtime;

import androidx.compose.runtime.snapshots.Snapshot;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

import composablefunctions.BinaryFunction;

public final class SubscriptionSnapshotFilter implements BinaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SingleSubscriptionSnapshotFlowManager flowManager;

    public SubscriptionSnapshotFilter(SingleSubscriptionSnapshotFlowManager flowManager) {
        this.flowManager = flowManager;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        InterceptResult invokeLL = interceptable != null ? interceptable.invokeLL(1048576, this, p1, p2) : null;
        // p1 must be a java.util.Set and p2 a Snapshot, or the casts throw before the static call.
        // The manager is the one fixed at construction.
        return invokeLL != null ? invokeLL.objValue : SingleSubscriptionSnapshotFlowManager.a(this.flowManager, (Set) p1, (Snapshot) p2);
    }
}
