/*
 * Hands five captured values to RoleChatInputPartsKt.invokeFunctionPanelPage: the items, the
 * spacing, the per-item state map, the item builder and the selected index. Its own Composer and
 * Integer arguments follow after them. A non-null result from the static $ic hook replaces that
 * call.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionPanelPageLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List items;
    /**
     * The spacing is a raw float. This class applies no unit, check or range to it and passes it
     * through exactly as given.
     */
    public final float spacing;
    public final Map itemStates;
    public final Function1 itemBuilder;
    public final int selectedIndex;

    public FunctionPanelPageLambda(
        List items,
        float spacing,
        Map itemStates,
        Function1 itemBuilder,
        int selectedIndex
    ) {
        this.items = items;
        this.spacing = spacing;
        this.itemStates = itemStates;
        this.itemBuilder = itemBuilder;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, p1, p2);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments of the wrong runtime type fail the Composer or Integer cast with
        // ClassCastException before the page function runs.
        return RoleChatInputPartsKt.invokeFunctionPanelPage(
            this.items,
            this.spacing,
            this.itemStates,
            this.itemBuilder,
            this.selectedIndex,
            (Composer) p1,
            (Integer) p2
        );
    }
}
