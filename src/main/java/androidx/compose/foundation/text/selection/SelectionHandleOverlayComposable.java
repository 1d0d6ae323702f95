/*
 * Adapts a content provider and a visibility flag into a three-argument function whose first
 * argument is a Modifier. It forwards to AndroidSelectionHandles_androidKt.f with the stored
 * values ahead of the modifier, composer and change value.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class SelectionHandleOverlayComposable implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final NullaryFunction contentProvider;
    public final boolean isVisible;

    public SelectionHandleOverlayComposable(NullaryFunction contentProvider, boolean isVisible) {
        this.contentProvider = contentProvider;
        this.isVisible = isVisible;
    }

    @Override
    public Object invoke(Object modifier, Object composer, Object changed) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeLLL matches the three object parameters, and all of them reach the interceptor
            // uncast.
            InterceptResult result = interceptable.invokeLLL(1048576, this, modifier, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // The modifier arrives as the first call argument but is passed third, after the two
        // stored fields, so the parameter order here must match f rather than invoke.
        return AndroidSelectionHandles_androidKt.f(contentProvider, isVisible, (Modifier) modifier, (Composer) composer, (Integer) changed);
    }
}
