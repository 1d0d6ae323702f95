/*
 * Pairs a Drag2DScope with a Draggable2DNode and exposes them as a UnaryFunction. Each invoke
 * passes both, plus its argument cast to DragEvent.DragDelta, to Draggable2DNode$drag$2.a and
 * returns that result unless the interceptor supplies one.
 */
package androidx.compose.foundation.gestures;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class i1_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both captured references are final and set only in the constructor, and they are passed
     * below in the same order, scope then node.
     */
    public final Drag2DScope a;
    public final Draggable2DNode b;

    public i1_2(Drag2DScope drag2DScope, Draggable2DNode draggable2DNode) {
        this.a = drag2DScope;
        this.b = draggable2DNode;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        InterceptResult result;
        // An installed hotfix patch may supply the result instead.
        if (interceptable != null && (result = interceptable.invokeL(1048576, this, obj)) != null) {
            return result.objValue;
        }
        // A non-DragDelta argument makes the cast throw ClassCastException before the call.
        return Draggable2DNode$drag$2.a(this.a, this.b, (DragEvent.DragDelta) obj);
    }
}
