/*
 * Turns a snapshot double state into a one-argument function. Each call passes the held state and
 * the argument, cast to Double, to SnapshotMutableDoubleStateImpl.a, unless the interceptor
 * supplies a result first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class DoubleStateValueUpdater implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SnapshotMutableDoubleStateImpl state;

    public DoubleStateValueUpdater(SnapshotMutableDoubleStateImpl state) {
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // A non-Double argument throws ClassCastException here. A null passes the cast and reaches
        // the static call as null.
        return invokeL != null ? invokeL.objValue : SnapshotMutableDoubleStateImpl.a(this.state, (Double) p1);
    }
}
