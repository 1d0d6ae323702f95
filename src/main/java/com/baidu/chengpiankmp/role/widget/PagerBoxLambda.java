/*
 * Adapts a three-argument content block to RoleChatInputPartsKt.invokeHorizontalPagerContent. The
 * captured PagerState, items, per-item state map and item builder go first. The incoming arguments
 * follow, cast to BoxWithConstraintsScope, Composer and Integer. A non-null result from the static
 * $ic hook is returned instead of calling the content function.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PagerBoxLambda implements Function3 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The same PagerState instance is passed on every invoke, so page position read or changed
     * through it carries over from one call to the next.
     */
    public final PagerState pagerState;
    public final List items;
    public final Map itemStates;
    public final Function1 itemBuilder;

    public PagerBoxLambda(
        PagerState pagerState,
        List items,
        Map itemStates,
        Function1 itemBuilder
    ) {
        this.pagerState = pagerState;
        this.items = items;
        this.itemStates = itemStates;
        this.itemBuilder = itemBuilder;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, p1, p2, p3);
            if (result != null) {
                return result.objValue;
            }
        }
        // Any argument of the wrong runtime type fails its cast here with ClassCastException
        // before the content function runs.
        return RoleChatInputPartsKt.invokeHorizontalPagerContent(
            this.pagerState,
            this.items,
            this.itemStates,
            this.itemBuilder,
            (BoxWithConstraintsScope) p1,
            (Composer) p2,
            (Integer) p3
        );
    }
}
