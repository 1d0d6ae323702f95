/*
 * Holds a source function, a label, an ImageLoader and a size. On each three-argument call it
 * passes them, followed by the incoming String, Composer and Integer, to
 * DanmakuItemKt.emojiInlineContent.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;

import coil3.ImageLoader;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import composablefunctions.TernaryFunction;
import composablefunctions.UnaryFunction;

public final class ComposableTextFunction implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final String label;
    /**
     * Typed as a coil3 ImageLoader despite its name, and handed to the delegate as is.
     */
    public final ImageLoader painter;
    public final float size;
    public final UnaryFunction source;

    public ComposableTextFunction(UnaryFunction source, String label, ImageLoader painter, float size) {
        this.source = source;
        this.label = label;
        this.painter = painter;
        this.size = size;
    }

    @Override // composablefunctions.TernaryFunction
    public final Object invoke(Object immediate, Object composer, Object changed) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLLL = interceptable.invokeLLL(1048576, this, immediate, composer, changed);
            if (invokeLLL != null) {
                return invokeLLL.objValue;
            }
        }
        // The captured four values come first, then the casted arguments. A first argument that is
        // not a String throws ClassCastException.
        return DanmakuItemKt.emojiInlineContent(this.source, this.label, this.painter, this.size, (String) immediate, (Composer) composer, (Integer) changed);
    }
}
