/*
 * Turns a snapshot long state into a one-argument function. Each call forwards the held state and
 * the argument, cast to Long, to SnapshotMutableLongStateImpl.a, unless the interceptor returns a
 * result.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class LongStateValueUpdater implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SnapshotMutableLongStateImpl state;

    public LongStateValueUpdater(SnapshotMutableLongStateImpl state) {
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // A boxed Integer is not a Long, so passing one here throws ClassCastException rather than
        // widening. A null passes the cast.
        return invokeL != null ? invokeL.objValue : SnapshotMutableLongStateImpl.a(this.state, (Long) p1);
    }
}
