/*
 * Captures a MovableContentStateReference and applies NestedContentMap.mapNestedContent to it and
 * each NestedMovableContent passed to invoke. It returns the mapped result unless the static
 * interceptor answers first.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.UnaryFunction;

public final class NestedContentMapLookup implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MovableContentStateReference reference;

    public NestedContentMapLookup(MovableContentStateReference reference) {
        this.reference = reference;
    }

    @Override
    public final Object invoke(Object obj) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, obj);
            if (result != null) {
                return result.objValue;
            }
        }
        // The argument is cast to NestedMovableContent, so other types throw ClassCastException;
        // null passes the cast and reaches mapNestedContent.
        return NestedContentMap.mapNestedContent(this.reference, (NestedMovableContent) obj);
    }
}
