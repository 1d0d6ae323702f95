/*
 * Captures an AnchoredDraggableState and presents AnchoredDraggableState.d(state) as a
 * NullaryFunction. invoke forwards the captured state and returns the result, unless the static
 * interceptor returns non-null first. l_2 is the same wrapper around a.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class m_2 implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Final and assigned only in the constructor, so each call passes the same state.
     */
    public final AnchoredDraggableState a;

    public m_2(AnchoredDraggableState anchoredDraggableState) {
        this.a = anchoredDraggableState;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return result.objValue;
        }
        // No input reaches this call except the captured field.
        return AnchoredDraggableState.d(this.a);
    }
}
