/*
 * Captures the full argument list of a flow row call so the call can be rerun later as a
 * two-argument function of a Composer and an Integer. invoke first asks the static Interceptable
 * hook and returns its object if the hook gives one. Otherwise it calls FlowLayoutKt.i with the
 * ten stored values followed by the cast Composer and Integer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.TernaryFunction;

public final class FlowRowComposableAdapter implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final int changedFlags;
    public final TernaryFunction content;
    public final int defaultFlags;
    public final Arrangement.Horizontal horizontalArrangement;
    public final int maxItemsInEachRow;
    public final int maxLines;
    public final Modifier modifier;
    public final FlowRowOverflow overflow;
    public final Alignment.Vertical verticalAlignment;
    public final Arrangement.Vertical verticalArrangement;

    /**
     * The parameter order here matches the argument order that invoke uses for FlowLayoutKt.i; the
     * two trailing ints become changedFlags and defaultFlags.
     */
    public FlowRowComposableAdapter(Modifier modifier, Arrangement.Horizontal horizontal, Arrangement.Vertical vertical, Alignment.Vertical vertical2, int i, int i2, FlowRowOverflow flowRowOverflow, TernaryFunction ternaryFunction, int i3, int i4) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontal;
        this.verticalArrangement = vertical;
        this.verticalAlignment = vertical2;
        this.maxItemsInEachRow = i;
        this.maxLines = i2;
        this.overflow = flowRowOverflow;
        this.content = ternaryFunction;
        this.changedFlags = i3;
        this.defaultFlags = i4;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, obj, obj2);
            // When the hook returns null, or no hook is installed, control falls through to i
            // below.
            if (result != null) {
                return result.objValue;
            }
        }
        // The fields are final, so each invoke passes i the same configuration captured at
        // construction.
        return FlowLayoutKt.i(this.modifier, this.horizontalArrangement, this.verticalArrangement, this.verticalAlignment, this.maxItemsInEachRow, this.maxLines, this.overflow, this.content, this.changedFlags, this.defaultFlags, (Composer) obj, (Integer) obj2);
    }
}
