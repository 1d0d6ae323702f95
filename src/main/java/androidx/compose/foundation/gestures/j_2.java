/*
 * Binds an AnchoredDraggableNode and an AnchoredDragScope to AnchoredDraggableNode$drag$2.b as a
 * UnaryFunction over DragEvent.DragDelta values. invoke forwards node, scope and the cast argument
 * and returns that result, unless the interceptor supplies one before any cast.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class j_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once in the constructor and passed in the same order, node then scope.
     */
    public final AnchoredDraggableNode a;
    public final AnchoredDragScope b;

    public j_2(AnchoredDraggableNode anchoredDraggableNode, AnchoredDragScope anchoredDragScope) {
        this.a = anchoredDraggableNode;
        this.b = anchoredDragScope;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // A non-DragDelta argument throws ClassCastException here.
        return AnchoredDraggableNode$drag$2.b(this.a, this.b, (DragEvent.DragDelta) obj);
    }
}
