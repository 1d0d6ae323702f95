/*
 * Gathers twenty values and replays them as a composable body: a field type, the text, a label and
 * its position, seven slot functions, three flags, an interaction source, padding, colours, inner
 * content and two ints. invoke takes a Composer and an Integer and passes them, after the twenty
 * captured values, to TextFieldImplKt.a. Every field is final and set only by the constructor, so
 * each re-run uses the same inputs.
 */
package androidx.compose.material3.internal;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.TextFieldLabelPosition;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldFullLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final TextFieldType fieldType;
    /**
     * The reference is stored as given. If the caller passes a mutable sequence and later changes
     * it, the helper sees the change.
     */
    public final CharSequence text;
    public final Function2 label;
    public final TextFieldLabelPosition labelPosition;
    /**
     * The only slot typed Function3. Every other slot takes two arguments.
     */
    public final Function3 placeholderSlot;
    public final Function2 leadingSlot;
    public final Function2 trailingSlot;
    public final Function2 prefixSlot;
    public final Function2 suffixSlot;
    public final Function2 supportingSlot;
    public final Function2 containerSlot;
    /**
     * enabled, readOnly and singleLine are three adjacent booleans. Any two can be swapped in the
     * constructor call or the helper call without a compile error, so their order must be checked
     * by hand.
     */
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean singleLine;
    public final InteractionSource interactionSource;
    public final PaddingValues contentPadding;
    public final TextFieldColors colors;
    public final Function2 innerContent;
    /**
     * Forwarded untouched. Like changedMask, this class never reads it.
     */
    public final int changed;
    public final int changedMask;

    public TextFieldFullLambda(TextFieldType fieldType, CharSequence text, Function2 label, TextFieldLabelPosition labelPosition, Function3 placeholderSlot, Function2 leadingSlot, Function2 trailingSlot, Function2 prefixSlot, Function2 suffixSlot, Function2 supportingSlot, Function2 containerSlot, boolean enabled, boolean readOnly, boolean singleLine, InteractionSource interactionSource, PaddingValues contentPadding, TextFieldColors colors, Function2 innerContent, int changed, int changedMask) {
        this.fieldType = fieldType;
        this.text = text;
        this.label = label;
        this.labelPosition = labelPosition;
        this.placeholderSlot = placeholderSlot;
        this.leadingSlot = leadingSlot;
        this.trailingSlot = trailingSlot;
        this.prefixSlot = prefixSlot;
        this.suffixSlot = suffixSlot;
        this.supportingSlot = supportingSlot;
        this.containerSlot = containerSlot;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.colors = colors;
        this.innerContent = innerContent;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, o, o1);
            if (result != null) {
                return result.objValue;
            }
        }
        // The captured values go first in declaration order, then the Composer and Integer. label,
        // the six Function2 slots from leadingSlot to containerSlot, and innerContent all share
        // one type, so misordering any of them would also compile silently.
        return TextFieldImplKt.a(this.fieldType, this.text, this.label, this.labelPosition, this.placeholderSlot, this.leadingSlot, this.trailingSlot, this.prefixSlot, this.suffixSlot, this.supportingSlot, this.containerSlot, this.enabled, this.readOnly, this.singleLine, this.interactionSource, this.contentPadding, this.colors, this.innerContent, this.changed, this.changedMask, (Composer) o, (Integer) o1);
    }
}
