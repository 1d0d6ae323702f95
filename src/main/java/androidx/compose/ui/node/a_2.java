/*
 * Comparator that orders LayoutNode objects by delegating to LayoutNode.a, after first giving an
 * installed Titan patch the chance to supply the comparison result.
 */
package androidx.compose.ui.node;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Comparator;

public final class a_2 implements Comparator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final int compare(Object node1, Object node2) {
        // Titan hotfix hook: an installed patch may supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, node1, node2);
            if (result != null) {
                return result.intValue;
            }
        }
        // Both raw Object arguments are cast to LayoutNode here, so any other element type throws
        // ClassCastException.
        return LayoutNode.a((LayoutNode) node1, (LayoutNode) node2);
    }
}
