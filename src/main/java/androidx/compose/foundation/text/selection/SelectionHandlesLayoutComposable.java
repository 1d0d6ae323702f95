/*
 * Gathers nine values: a provider, a start flag, a text direction, visibility, a size, a line
 * height, a Modifier and two int flag values. When invoked with a composer and change value, it
 * passes all eleven to AndroidSelectionHandles_androidKt.g in constructor order, unless the
 * interceptor answers first.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.ResolvedTextDirection;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class SelectionHandlesLayoutComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final OffsetProvider offsetProvider;
    public final boolean isStart;
    public final ResolvedTextDirection direction;
    public final boolean isVisible;
    /**
     * handleSize is a long and lineHeight a float, so each is stored by value at construction.
     */
    public final long handleSize;
    public final float lineHeight;
    public final Modifier modifier;
    /**
     * flags and defaultFlags are two adjacent ints in both the constructor and the call, so
     * swapping them compiles silently. Keep their order aligned with g.
     */
    public final int flags;
    public final int defaultFlags;

    public SelectionHandlesLayoutComposable(OffsetProvider offsetProvider, boolean isStart, ResolvedTextDirection direction, boolean isVisible, long handleSize, float lineHeight, Modifier modifier, int flags, int defaultFlags) {
        this.offsetProvider = offsetProvider;
        this.isStart = isStart;
        this.direction = direction;
        this.isVisible = isVisible;
        this.handleSize = handleSize;
        this.lineHeight = lineHeight;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Eleven arguments in total: the nine stored fields, then the composer and change value,
        // each cast and throwing ClassCastException on a wrong type.
        return AndroidSelectionHandles_androidKt.g(offsetProvider, isStart, direction, isVisible, handleSize, lineHeight, modifier, flags, defaultFlags, (Composer) composer, (Integer) changed);
    }
}
