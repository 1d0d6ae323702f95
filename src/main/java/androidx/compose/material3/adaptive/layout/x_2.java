/*
 * Remembers a DockedEdge and a LayoutDirection and, when invoked with a list, forwards all three
 * to the b method of DragToResizeState.Companion, returning its result.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;

import composablefunctions.UnaryFunction;

public final class x_2 implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DockedEdge a;
    /**
     * Both values are final, so every call on one instance uses the edge and direction given at
     * construction.
     */
    public final LayoutDirection b;

    public x_2(DockedEdge edge, LayoutDirection layoutDirection) {
        this.a = edge;
        this.b = layoutDirection;
    }

    @Override
    public final Object invoke(Object anchors) {
        // An installed hotfix patch may take over this call.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The patch gets the list before it is cast.
            InterceptResult result = interceptable.invokeL(1048576, this, anchors);
            if (result != null) {
                return result.objValue;
            }
        }
        return ((DragToResizeState.Companion) null).b(a, b, (List) anchors);
    }
}
