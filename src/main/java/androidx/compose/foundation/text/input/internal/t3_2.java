/*
 * Forwards a one-argument call to a static method of TextFieldDragAndDropNode_androidKt, together
 * with a captured z50.a_2 object, and returns the result. The argument is cast to
 * DragAndDropEvent, and the $ic hook may answer first.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.draganddrop.DragAndDropEvent;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class t3_2 implements z50.l_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured at construction and passed first, unchanged, on every call.
     */
    public final z50.a_2 a;

    public t3_2(z50.a_2 nullaryFunction) {
        this.a = nullaryFunction;
    }

    @Override // z50.l_2
    public final Object invoke(Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(1048576, this, obj);
            if (invokeL != null) {
                return invokeL.objValue;
            }
        }
        // An argument that is not a DragAndDropEvent throws ClassCastException; null passes the
        // cast.
        return TextFieldDragAndDropNode_androidKt.a(this.a, (DragAndDropEvent) obj);
    }
}
