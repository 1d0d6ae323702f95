/*
 * Holds an AnchoredDraggableNode and an AnchoredDragScope and presents
 * AnchoredDraggableNode$drag$2.a as a UnaryFunction over Offset values. invoke forwards node,
 * scope and the cast argument in that order. j_2 captures the same pair of types but forwards a
 * DragDelta to b instead.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.geometry.Offset;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class i_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both fields are final, assigned only by the constructor, and reused on every invoke.
     */
    public final AnchoredDraggableNode a;
    public final AnchoredDragScope b;

    public i_2(AnchoredDraggableNode anchoredDraggableNode, AnchoredDragScope anchoredDragScope) {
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
        // Offset is cast from Object here, and an argument of the wrong type throws
        // ClassCastException.
        return AnchoredDraggableNode$drag$2.a(this.a, this.b, (Offset) obj);
    }
}
