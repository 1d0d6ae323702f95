/*
 * Captures a FeaturePanelListItem, a float size, a selected flag, a click NullaryFunction and an
 * int. On each call it passes them, with the composer and flags, to
 * RoleChatInputPartsKt.invokeFunctionPanelItemView.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;
import app.role.model.FeaturePanelListItem;

public final class SizedContentSlot implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final FeaturePanelListItem item;

    public final float size;

    /**
     * The flag is a primitive fixed at construction. A new instance is needed for a different
     * selection value.
     */
    public final boolean selected;

    public final NullaryFunction onClick;

    public final int changed;

    public SizedContentSlot(FeaturePanelListItem item, float size, boolean selected, NullaryFunction onClick, int changed) {
        this.item = item;
        this.size = size;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // composablefunctions.BinaryFunction
    public final Object invoke(Object composer, Object flags) {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // Arguments are forwarded in constructor order. The composer and flags are cast, and throw
        // ClassCastException on other types, only if the static hook returned no result.
        return (interceptable == null || (result = interceptable.invokeLL(1048576, this, composer, flags)) == null) ? RoleChatInputPartsKt.invokeFunctionPanelItemView(this.item, this.size, this.selected, this.onClick, this.changed, (Composer) composer, (Integer) flags) : result.objValue;
    }
}
