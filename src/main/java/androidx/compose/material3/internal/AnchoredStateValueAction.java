/*
 * Captures an AnchoredDraggableState together with one arbitrary value and exposes the pair as a
 * no-argument function. Unless an interceptor answers first, each call passes both, in that order,
 * to AnchoredDraggableState.e and returns what it returns.
 */
package androidx.compose.material3.internal;

import composablefunctions.NullaryFunction;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class AnchoredStateValueAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final AnchoredDraggableState state;
    /**
     * Stored unchanged and passed as the second argument on every call. Nothing here checks its
     * type or rejects null.
     */
    public final Object value;

    public AnchoredStateValueAction(AnchoredDraggableState state, Object value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Let an installed interceptor handle the call first.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                // A non-null interceptor result replaces the delegate's result, and the captured
                // value is then not used.
                return result.objValue;
            }
        }
        return AnchoredDraggableState.e(this.state, this.value);
    }
}
