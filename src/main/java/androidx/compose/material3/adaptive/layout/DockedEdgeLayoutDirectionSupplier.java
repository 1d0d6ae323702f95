/*
 * Captures a DockedEdge and a LayoutDirection and, on each invoke(), returns DragToResizeStateKt.d
 * for that pair. invoke() takes no argument, so the result depends only on the two captured values
 * and on whatever d reads.
 */
package androidx.compose.material3.adaptive.layout;

import androidx.compose.ui.unit.LayoutDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class DockedEdgeLayoutDirectionSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DockedEdge edge;
    /**
     * Captured at construction, so if the layout direction changes afterwards, d sees the new one
     * only through a new supplier.
     */
    public final LayoutDirection layoutDirection;
    
    public DockedEdgeLayoutDirectionSupplier(DockedEdge edge, LayoutDirection layoutDirection) {
        super();
        this.edge = edge;
        this.layoutDirection = layoutDirection;
    }
    
    @Override
    public final Object invoke() {
        if ($ic != null) {
            InterceptResult $result = $ic.invokeV(1048576, this);
            if ($result != null) {
                return $result.objValue;
            }
        }
        return DragToResizeStateKt.d(this.edge, this.layoutDirection);
    }
}
