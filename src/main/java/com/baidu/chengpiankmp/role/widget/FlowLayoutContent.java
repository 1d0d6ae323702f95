/*
 * Captures a list, a float spacing, a map, a per-item UnaryFunction, a Modifier, a vertical
 * Alignment and two ints. Each call forwards these, followed by the call-time composer and flags,
 * to RoleChatInputPartsKt.functionPanelRow. Unlike most classes here, its delegate lives in
 * RoleChatInputPartsKt rather than RoleChatInputLayoutKt.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.UnaryFunction;

import java.util.List;
import java.util.Map;

public final class FlowLayoutContent implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * The list and map are kept by reference, so changes to them after construction are seen by
     * functionPanelRow on later calls.
     */
    public final List items;

    public final float spacing;

    public final Map itemMap;

    public final UnaryFunction itemAction;

    public final Modifier modifier;

    public final Alignment.Vertical verticalAlignment;

    public final int changed;

    public final int defaults;

    /**
     * Eight captured values are stored in the same order functionPanelRow expects them, ahead of
     * the composer and flags.
     */
    public FlowLayoutContent(List items, float spacing, Map itemMap, UnaryFunction itemAction, Modifier modifier, Alignment.Vertical verticalAlignment, int changed, int defaults) {
        this.items = items;
        this.spacing = spacing;
        this.itemMap = itemMap;
        this.itemAction = itemAction;
        this.modifier = modifier;
        this.verticalAlignment = verticalAlignment;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The early return is taken only when the static interceptable exists and returns a
        // non-null result; in every other case execution falls to the delegate call.
        if (interceptable != null && (result = interceptable.invokeLL(1048576, this, composer, flags)) != null) {
            return result.objValue;
        }
        // The casts happen here, so a non-Composer composer or non-Integer flags throw
        // ClassCastException at this line.
        return RoleChatInputPartsKt.functionPanelRow(this.items, this.spacing, this.itemMap, this.itemAction, this.modifier, this.verticalAlignment, this.changed, this.defaults, (Composer) composer, (Integer) flags);
    }
}
