/*
 * Turns a snapshot float state into a one-argument function. Each call hands the held state and
 * the argument, cast to Float, to SnapshotMutableFloatStateImpl.a, unless the interceptor answers
 * first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class FloatStateValueUpdater implements UnaryFunction {
    // Titan hotfix interceptor; when set, it may supply the result instead
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SnapshotMutableFloatStateImpl state;

    public FloatStateValueUpdater(SnapshotMutableFloatStateImpl state) {
        this.state = state;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        InterceptResult invokeL = interceptable != null ? interceptable.invokeL(1048576, this, p1) : null;
        // Passing anything other than a Float or null throws ClassCastException before the static
        // call runs. The interceptor path does no cast.
        return invokeL != null ? invokeL.objValue : SnapshotMutableFloatStateImpl.a(this.state, (Float) p1);
    }
}
