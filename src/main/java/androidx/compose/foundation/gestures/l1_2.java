/*
 * Pairs a DragScope with a DraggableNode and exposes DraggableNode$drag$2.a as a UnaryFunction.
 * invoke passes scope, node and the argument cast to DragEvent.DragDelta, and returns the result
 * unless the interceptor supplies one. i1_2 follows the same pattern for Drag2DScope and
 * Draggable2DNode.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class l1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set once in the constructor and final, so all calls share these two references.
     */
    public final DragScope a;
    public final DraggableNode b;

    public l1_2(DragScope dragScope, DraggableNode draggableNode) {
        this.a = dragScope;
        this.b = draggableNode;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // A non-DragDelta argument throws ClassCastException at this cast.
        return DraggableNode$drag$2.a(this.a, this.b, (DragEvent.DragDelta) obj);
    }
}
