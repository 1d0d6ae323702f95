/*
 * Binds a Set and a MultiSubscriptionSnapshotFlowManager into a one-argument function. It passes
 * each value, along with both captured objects, to
 * MultiSubscriptionSnapshotFlowManager.handleValueInSet and returns the result, so the same set
 * object is reused on every call. An installed interceptor may answer first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

import java.util.Set;

public final class MultiSubscriptionSnapshotFlowFilter implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Held by reference and not copied here, so changes made to this set elsewhere are visible to
     * later invocations.
     */
    public final Set set;

    public final MultiSubscriptionSnapshotFlowManager manager;

    public MultiSubscriptionSnapshotFlowFilter(Set set, MultiSubscriptionSnapshotFlowManager manager) {
        this.set = set;
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        return MultiSubscriptionSnapshotFlowManager.handleValueInSet(this.set, this.manager, obj);
    }
}
