/*
 * Adapts a four-argument pager page block to RoleChatInputPartsKt.invokePagerPage. The captured
 * items, spacing, per-item state map and item builder are placed before the incoming PagerScope,
 * Integer, Composer and Integer. The static $ic hook is consulted first, and a non-null result
 * skips the page function.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PagerItemLambda implements Function4 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List items;
    public final float spacing;
    public final Map itemStates;
    public final Function1 itemBuilder;

    public PagerItemLambda(
        List items,
        float spacing,
        Map itemStates,
        Function1 itemBuilder
    ) {
        this.items = items;
        this.spacing = spacing;
        this.itemStates = itemStates;
        this.itemBuilder = itemBuilder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLLL(1048576, this, p1, p2, p3, p4);
            if (result != null) {
                return result.objValue;
            }
        }
        // The two Integer arguments differ only in position. The first follows PagerScope and the
        // second follows Composer, and both are passed on unchanged in that order.
        return RoleChatInputPartsKt.invokePagerPage(
            this.items,
            this.spacing,
            this.itemStates,
            this.itemBuilder,
            (PagerScope) p1,
            (Integer) p2,
            (Composer) p3,
            (Integer) p4
        );
    }
}
