/*
 * Stores a long size, a visibility flag, a Modifier and an OffsetProvider. On each invoke with a
 * composer and change value, it passes the four stored values, followed by those two, to
 * AndroidSelectionHandles_androidKt.b.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class SelectionCursorComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Kept as a primitive long, so the constructor copies the number itself and nothing outside
     * this instance can alter it afterwards.
     */
    public final long size;
    public final boolean isVisible;
    public final Modifier modifier;
    public final OffsetProvider offsetProvider;

    public SelectionCursorComposable(long size, boolean isVisible, Modifier modifier, OffsetProvider offsetProvider) {
        this.size = size;
        this.isVisible = isVisible;
        this.modifier = modifier;
        this.offsetProvider = offsetProvider;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLL forwards the two object arguments unchanged, so the interceptor sees the
            // composer and change value before any cast.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // A composer of the wrong type fails its cast with ClassCastException, and so does a
        // change value that is not an Integer.
        return AndroidSelectionHandles_androidKt.b(size, isVisible, modifier, offsetProvider, (Composer) composer, (Integer) changed);
    }
}
