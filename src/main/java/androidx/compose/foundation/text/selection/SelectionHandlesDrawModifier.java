/*
 * Captures a long color, a content provider and a visibility flag, and acts as a one-argument
 * function expecting a CacheDrawScope. It hands all four to AndroidSelectionHandles_androidKt.k
 * and returns k's result.
 */
package androidx.compose.foundation.text.selection;

import androidx.compose.ui.draw.CacheDrawScope;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.UnaryFunction;

public final class SelectionHandlesDrawModifier implements UnaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Held as a primitive long, so the number is copied at construction.
     */
    public final long color;
    public final NullaryFunction contentProvider;
    public final boolean isVisible;

    public SelectionHandlesDrawModifier(long color, NullaryFunction contentProvider, boolean isVisible) {
        this.color = color;
        this.contentProvider = contentProvider;
        this.isVisible = isVisible;
    }

    @Override
    public Object invoke(Object scope) {
        // Gives an installed hotfix patch the chance to supply the result.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, scope);
            if (result != null) {
                return result.objValue;
            }
        }
        // A scope of any other type fails the cast with ClassCastException. The interceptor,
        // checked first, receives the scope uncast.
        return AndroidSelectionHandles_androidKt.k(color, contentProvider, isVisible, (CacheDrawScope) scope);
    }
}
