/*
 * Turns a TextDragObserver into a one-argument pointer callback. Each invoke casts its argument to
 * PointerInputChange and passes it, with the observer, to SelectionGesturesKt.d, returning that
 * result. Any other argument type makes the cast throw.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class y0_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Observer fixed at construction. x0_2 wraps the same type but forwards to
     * SelectionGesturesKt.b instead.
     */
    public final TextDragObserver a;

    public y0_2(TextDragObserver textDragObserver) {
        this.a = textDragObserver;
    }

    @Override // composablefunctions.UnaryFunction
    public final Object invoke(Object obj) {
        InterceptResult invokeL;
        Interceptable interceptable = $ic;
        // An installed patch may supply the result instead of the default call.
        return (interceptable == null || (invokeL = interceptable.invokeL(1048576, this, obj)) == null) ? SelectionGesturesKt.d(this.a, (PointerInputChange) obj) : invokeL.objValue;
    }
}
