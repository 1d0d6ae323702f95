/*
 * Orders Invalidation objects for sorting by delegating each comparison to
 * GapComposerKt.compareInvalidations, after giving the static interceptor a chance to answer.
 */
package androidx.compose.runtime;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Comparator;

public final class GapComposerInvalidationComparator implements Comparator {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final int compare(Object obj, Object obj2) {
        // Hotfix hook: an installed patch may replace this body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            if (result != null) {
                return result.intValue;
            }
        }
        // Both arguments must be Invalidation instances; anything else throws ClassCastException
        // here, though the interceptor above sees the raw objects first.
        return GapComposerKt.compareInvalidations((Invalidation) obj, (Invalidation) obj2);
    }
}
