/*
 * Captures a label, a Painter, a description, a Modifier, a long color and two ints for
 * RoleChatInputLayoutKt.renderIconLabel. The composer and flags come in at call time and are
 * appended after the seven captured values.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;

public final class ImagePainterContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final String label;

    public final Painter painter;

    public final String description;

    public final Modifier modifier;

    /**
     * Held as a primitive long and passed as one, so no boxing happens between construction and
     * renderIconLabel.
     */
    public final long color;

    public final int changed;

    public final int defaults;

    /**
     * The two Strings and the Painter are stored without null checks. Any null handling is left to
     * renderIconLabel.
     */
    public ImagePainterContent(String label, Painter painter, String description, Modifier modifier, long color, int changed, int defaults) {
        this.label = label;
        this.painter = painter;
        this.description = description;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // If the static hook returns a non-null InterceptResult, its objValue wins. Otherwise the
        // casts to Composer and Integer run, throwing ClassCastException on other types, and
        // renderIconLabel's result is returned.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputLayoutKt.renderIconLabel(this.label, this.painter, this.description, this.modifier, this.color, this.changed, this.defaults, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
