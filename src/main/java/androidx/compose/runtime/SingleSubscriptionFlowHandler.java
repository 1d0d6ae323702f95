/*
 * Binds a snapshot flow manager as the first argument of SingleSubscriptionSnapshotFlowManager.b,
 * giving a one-argument function.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class SingleSubscriptionFlowHandler implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SingleSubscriptionSnapshotFlowManager flowManager;

    public SingleSubscriptionFlowHandler(SingleSubscriptionSnapshotFlowManager flowManager) {
        this.flowManager = flowManager;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // The argument goes through uncast. SubscriptionSnapshotFilter holds the same manager type
        // but routes to SingleSubscriptionSnapshotFlowManager.a with a set and a snapshot instead.
        return invokeL != null ? invokeL.objValue : SingleSubscriptionSnapshotFlowManager.b(this.flowManager, p1);
    }
}
