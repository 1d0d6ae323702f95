/*
 * Turns a snapshot int state into a one-argument function. Each call passes the held state and the
 * argument, cast to Integer, to SnapshotMutableIntStateImpl.a, unless the interceptor gives a
 * result first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class IntStateValueUpdater implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SnapshotMutableIntStateImpl state;

    public IntStateValueUpdater(SnapshotMutableIntStateImpl state) {
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // An argument that is not an Integer throws ClassCastException. A null passes the cast,
        // and any unboxing of it is left to the static call.
        return invokeL != null ? invokeL.objValue : SnapshotMutableIntStateImpl.a(this.state, (Integer) p1);
    }
}
