/*
 * Turns a generic snapshot state into a one-argument function that passes the held state and the
 * argument to SnapshotMutableStateImpl.a.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class SnapshotStateValueUpdater implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SnapshotMutableStateImpl state;

    public SnapshotStateValueUpdater(SnapshotMutableStateImpl state) {
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // Unlike the Double, Float, Int and Long updaters, p1 is not cast, so a value of any type,
        // or null, is forwarded unchanged.
        return invokeL != null ? invokeL.objValue : SnapshotMutableStateImpl.a(this.state, p1);
    }
}
