/*
 * Packs a CoroutineScope, two MutableState holders, a FeaturePanelApi, a SnapshotStateMap and a
 * listener into a no-argument action. Each invoke calls RoleChatInputLayoutKt.runScopedAction with
 * them. The argument order differs from ChatInputFullAction, which puts a state before the scope.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.baidu.chengpiankmp.role.network.FeaturePanelApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import kotlinx.coroutines.CoroutineScope;

public final class ChatInputScopedAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final CoroutineScope coroutineScope;

    public final MutableState firstState;

    public final FeaturePanelApi featurePanelApi;

    public final SnapshotStateMap stateMap;

    public final MutableState secondState;

    public final RoleChatInputListener listener;

    /**
     * The state fields are named by position only. firstState here need not hold the same value as
     * firstState in the other action classes, so match holders by their position in the
     * runScopedAction call when changing either side.
     */
    public ChatInputScopedAction(CoroutineScope coroutineScope, MutableState firstState, FeaturePanelApi featurePanelApi, SnapshotStateMap stateMap, MutableState secondState, RoleChatInputListener listener) {
        this.coroutineScope = coroutineScope;
        this.firstState = firstState;
        this.featurePanelApi = featurePanelApi;
        this.stateMap = stateMap;
        this.secondState = secondState;
        this.listener = listener;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // A non-null InterceptResult from the static hook short-circuits the call and returns its
        // objValue. Otherwise runScopedAction's return value is passed straight back.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.runScopedAction(this.coroutineScope, this.firstState, this.featurePanelApi, this.stateMap, this.secondState, this.listener) : result.objValue;
    }
}
