/*
 * A TextInclusionStrategy whose isIncluded test passes both rectangles to
 * TextInclusionStrategy.Companion.b.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.geometry.Rect;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class OverlapRectStrategy implements TextInclusionStrategy {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        InterceptResult invokeLL;
        Interceptable interceptable = $ic;
        // An interceptor's non-null result decides the answer through its booleanValue. Otherwise
        // Companion.b receives the rectangles in the order given.
        return (interceptable == null || (invokeLL = interceptable.invokeLL(1048576, this, rect, rect2)) == null) ? TextInclusionStrategy.Companion.b(rect, rect2) : invokeLL.booleanValue;
    }
}
