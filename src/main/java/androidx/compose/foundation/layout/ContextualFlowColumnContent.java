/*
 * Captures every argument of a contextual flow column call so the call can be replayed later as a
 * two-argument function of a Composer and an Integer. invoke lets the static Interceptable hook
 * answer first. Otherwise it forwards the eleven stored values, in constructor order, followed by
 * the cast Composer and Integer, to ContextualFlowLayoutKt.d. All fields are final and set once,
 * so every replay uses the same configuration.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.FourArgFunction;

public final class ContextualFlowColumnContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final Alignment.Horizontal horizontalAlignment;
    public final Arrangement.Horizontal horizontalArrangement;
    public final FourArgFunction content;
    public final int changedFlags;
    public final int defaultFlags;
    public final int maxHeight;
    public final int maxItemsInEachColumn;
    public final int maxLines;
    public final ContextualFlowColumnOverflow overflow;
    public final Modifier modifier;
    public final Arrangement.Vertical verticalArrangement;

    /**
     * Parameters arrive in the same order in which invoke passes them to ContextualFlowLayoutKt.d,
     * so any reordering here must be matched there.
     */
    public ContextualFlowColumnContent(int i, Modifier modifier, Arrangement.Vertical vertical, Arrangement.Horizontal horizontal, Alignment.Horizontal horizontal2, int i2, int i3, ContextualFlowColumnOverflow contextualFlowColumnOverflow, FourArgFunction fourArgFunction, int i4, int i5) {
        this.maxItemsInEachColumn = i;
        this.modifier = modifier;
        this.verticalArrangement = vertical;
        this.horizontalArrangement = horizontal;
        this.horizontalAlignment = horizontal2;
        this.maxLines = i2;
        this.maxHeight = i3;
        this.overflow = contextualFlowColumnOverflow;
        this.content = fourArgFunction;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            // A non-null InterceptResult short-circuits the call: its objValue is returned
            // unchanged and d is not called.
            if (result != null) {
                return result.objValue;
            }
        }
        // The casts throw ClassCastException if invoke receives anything other than a Composer and
        // an Integer, in that order; null passes the casts.
        return ContextualFlowLayoutKt.d(this.maxItemsInEachColumn, this.modifier, this.verticalArrangement, this.horizontalArrangement, this.horizontalAlignment, this.maxLines, this.maxHeight, this.overflow, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
    }
}
