/*
 * Freezes all eleven inputs of a left-text, right-icon row at construction and exposes them as a
 * TwoArgCallback slot. Those inputs are the text, resource, modifier, style, color, three
 * paddings, content builder and two ints. On invoke, a non-null result from the static
 * Interceptable hook is returned. Otherwise the eleven values, followed by the call-time composer
 * and changed value, go to SettingScreenKt.simpleLeftTextRightIconEntry.
 */
package com.baidu.chengpiankmp.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import composablefunctions.TwoArgCallback;
import composablefunctions.ZeroArgCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class StyledTextSlot implements TwoArgCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The three float paddings arrive as end, top, start, and the two trailing ints as
     * visibleCount then maxLines. Because same-typed arguments are positional, swapping two of
     * them still compiles but shifts the layout.
     */
    public StyledTextSlot(
            String text,
            org.jetbrains.compose.resources.d_2 resource,
            Modifier modifier,
            TextStyle style,
            long colorValue,
            float paddingEnd,
            float paddingTop,
            float paddingStart,
            ZeroArgCallback contentBuilder,
            int visibleCount,
            int maxLines) {
        this.text = text;
        this.resource = resource;
        this.modifier = modifier;
        this.style = style;
        // colorValue is kept as a raw long and forwarded without conversion.
        this.colorValue = colorValue;
        this.paddingEnd = paddingEnd;
        this.paddingTop = paddingTop;
        this.paddingStart = paddingStart;
        this.contentBuilder = contentBuilder;
        this.visibleCount = visibleCount;
        this.maxLines = maxLines;
    }

    /**
     * The fields are declared after the constructor; Java allows this, and all of them are final.
     */
    public final String text;
    public final org.jetbrains.compose.resources.d_2 resource;
    public final Modifier modifier;
    public final TextStyle style;
    public final long colorValue;
    public final float paddingEnd;
    public final float paddingTop;
    public final float paddingStart;
    public final ZeroArgCallback contentBuilder;
    public final int visibleCount;
    public final int maxLines;

    @Override
    public Object invoke(Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changed);
            if (result != null) {
                return result.objValue;
            }
        }
        // Forwarded in constructor order, with composer and changed appended last. Either cast can
        // throw ClassCastException on a wrong type.
        return SettingScreenKt.simpleLeftTextRightIconEntry(
                text,
                resource,
                modifier,
                style,
                colorValue,
                paddingEnd,
                paddingTop,
                paddingStart,
                contentBuilder,
                visibleCount,
                maxLines,
                (Composer) composer,
                (Integer) changed);
    }
}
