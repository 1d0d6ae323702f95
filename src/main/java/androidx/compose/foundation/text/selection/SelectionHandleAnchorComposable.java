/*
 * Packs a Modifier, a no-argument content provider, a visibility flag and an int flags value into
 * a function of a composer and change value. That function calls
 * AndroidSelectionHandles_androidKt.d with the four stored values first and the two call arguments
 * last.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class SelectionHandleAnchorComposable implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Modifier modifier;
    /**
     * Held as a function rather than a value. This class never invokes it and passes it to d as
     * is.
     */
    public final NullaryFunction contentProvider;
    public final boolean isVisible;
    public final int flags;

    public SelectionHandleAnchorComposable(Modifier modifier, NullaryFunction contentProvider, boolean isVisible, int flags) {
        this.modifier = modifier;
        this.contentProvider = contentProvider;
        this.isVisible = isVisible;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // If the interceptor returns null, control continues to d. Only a non-null
            // InterceptResult replaces the call, and its objValue is returned even when that is
            // null.
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        return AndroidSelectionHandles_androidKt.d(modifier, contentProvider, isVisible, flags, (Composer) composer, (Integer) changed);
    }
}
