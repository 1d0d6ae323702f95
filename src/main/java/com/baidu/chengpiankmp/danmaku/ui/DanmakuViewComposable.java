/*
 * Captures the arguments of a danmaku view call, three texts, a modifier, three callbacks and two
 * ints, so it can be repeated as a function of a Composer and an Integer. invoke forwards them to
 * DanmakuViewKt.recomposeDanmakuView.
 */
package com.baidu.chengpiankmp.danmaku.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

public final class DanmakuViewComposable implements BinaryFunction {
    public static Interceptable $ic;
    public final int $changed;
    public final int changed;
    public final String label;
    public final Modifier modifier;
    public final UnaryFunction onItemClick;
    public final UnaryFunction onItemDismiss;
    public final UnaryFunction onItemLongClick;
    public final String subtitle;
    public final String title;

    public transient FieldHolder $fh;

    /**
     * The three Strings map to title, subtitle and label in that order. The callbacks map to
     * click, long click and dismiss, then $changed and changed; same-typed neighbours can be
     * swapped without a compile error.
     */
    public DanmakuViewComposable(String str, String str2, String str3, Modifier modifier, UnaryFunction unaryFunction, UnaryFunction unaryFunction2, UnaryFunction unaryFunction3, int i2, int i3) {
        this.title = str;
        this.subtitle = str2;
        this.label = str3;
        this.modifier = modifier;
        this.onItemClick = unaryFunction;
        this.onItemLongClick = unaryFunction2;
        this.onItemDismiss = unaryFunction3;
        this.$changed = i2;
        this.changed = i3;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLL = interceptable.invokeLL(1048576, this, obj, obj2);
            if (invokeLL != null) {
                return invokeLL.objValue;
            }
        }
        // Composer and Integer are appended after the stored values; the caller must pass them in
        // that order.
        return DanmakuViewKt.recomposeDanmakuView(this.title, this.subtitle, this.label, this.modifier, this.onItemClick, this.onItemLongClick, this.onItemDismiss, this.$changed, this.changed, (Composer) obj, (Integer) obj2);
    }
}
