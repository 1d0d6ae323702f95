/*
 * Wraps a no-argument action that calls RoleChatInputLayoutKt.startInspiration with a coroutine
 * scope, an InspirationApi and six state holders: loading, page, list, has-more, error and
 * refresh. All are fixed at construction and shared by reference with the creator. Whatever
 * startInspiration writes into them is therefore visible to the code that owns those states. The
 * static $ic hook runs first and may return its own non-null result instead.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;

import com.baidu.chengpiankmp.role.network.InspirationApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

public final class InspirationLoadLambda implements Function0 {
    @Override
    public final Object invoke() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Arguments go in the constructor's order. Swapping two MutableState arguments would still
        // compile because they share a type, so the order must be kept by hand to match
        // startInspiration.
        return RoleChatInputLayoutKt.startInspiration(
            this.coroutineScope, this.loadingState, this.inspirationApi,
            this.pageState, this.listState, this.hasMoreState, this.errorState, this.refreshState);
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final CoroutineScope coroutineScope;
    public final MutableState loadingState;
    public final InspirationApi inspirationApi;
    public final MutableState pageState;
    public final MutableState listState;
    public final MutableState hasMoreState;
    public final MutableState errorState;
    public final MutableState refreshState;

    public InspirationLoadLambda(
        CoroutineScope scope, MutableState loadingState,
        InspirationApi api, MutableState pageState,
        MutableState listState, MutableState hasMoreState,
        MutableState errorState, MutableState refreshState
    ) {
        this.coroutineScope = scope;
        this.loadingState = loadingState;
        this.inspirationApi = api;
        this.pageState = pageState;
        this.listState = listState;
        this.hasMoreState = hasMoreState;
        this.errorState = errorState;
        this.refreshState = refreshState;
    }
}
