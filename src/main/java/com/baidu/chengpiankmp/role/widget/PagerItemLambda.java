package com.baidu.chengpiankmp.role.widget;

import androidx.compose.foundation.pager.PagerScope;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;
import java.util.Map;

import z50.l_2;
import z50.r_2;

/**
 * A four-argument callback taking a PagerScope, an Integer, a composer and another Integer. These
 * are forwarded, together with the captured items, spacing, states and builder, to
 * invokePagerPage.
 */
public final class PagerItemLambda implements r_2 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final List items;
    public final float spacing;
    public final Map itemStates;
    public final l_2 itemBuilder;

    public PagerItemLambda(
        List items,
        float spacing,
        Map itemStates,
        l_2 itemBuilder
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
        // Both Integer arguments fail the cast on other types. Their positions are fixed by
        // invoke's parameter order.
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
