/*
 * Closes over a list of items, a per-item state map, an item builder and a selected index.
 * Whenever it is invoked with a Composer and an Integer, it forwards all of them to
 * RoleChatInputPartsKt.invokeRoleFunctionPanel. If the static $ic hook yields a non-null result,
 * that value is returned and the panel function is skipped.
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

public final class FunctionPanelLambda implements Function2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List items;
    public final Map itemStates;
    public final Function1 itemBuilder;
    /**
     * The index is captured as a primitive when the instance is built. A change of selection is
     * not reflected here, so it needs a new instance.
     */
    public final int selectedIndex;

    public FunctionPanelLambda(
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
        // The Composer and Integer arguments are cast and passed on unchanged after the captured
        // values. A wrong runtime type fails with ClassCastException.
        return RoleChatInputPartsKt.invokeRoleFunctionPanel(
            this.items,
            this.itemStates,
            this.itemBuilder,
            this.selectedIndex,
            (Composer) p1,
            (Integer) p2
        );
    }
}
