/*
 * Forwards the captured items, the per-item state map, the item builder and the selected index to
 * RoleChatInputPartsKt.invokeRoleFunctionPanelLegacy. Its own Composer and Integer arguments
 * follow them. A non-null result from the static $ic hook is returned in place of that call.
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

public final class ListMapIndexLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List items;
    public final Map itemStates;
    public final Function1 itemBuilder;
    public final int selectedIndex;

    public ListMapIndexLambda(
        List items,
        Map itemStates,
        Function1 itemBuilder,
        int selectedIndex
    ) {
        this.items = items;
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
        // Only the target function differs from FunctionPanelLambda; the captured fields and the
        // argument order are the same. Switching between the two therefore needs no change to what
        // is captured.
        return RoleChatInputPartsKt.invokeRoleFunctionPanelLegacy(
            this.items,
            this.itemStates,
            this.itemBuilder,
            this.selectedIndex,
            (Composer) p1,
            (Integer) p2
        );
    }
}
