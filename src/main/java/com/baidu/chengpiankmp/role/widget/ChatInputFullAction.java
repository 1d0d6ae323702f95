/*
 * Bundles nine shared values (five MutableState holders, a CoroutineScope, a listener, a
 * FeaturePanelApi and a SnapshotStateMap) so they can be run later as a no-argument action. The
 * constructor only stores the references. invoke passes all nine, in the same order the
 * constructor takes them, to RoleChatInputLayoutKt.launchPanelAction and returns its result. A
 * static Interceptable is checked first on every call and can supply the result instead.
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

public final class ChatInputFullAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final MutableState firstState;

    public final CoroutineScope coroutineScope;

    public final MutableState secondState;

    public final RoleChatInputListener listener;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final MutableState fifthState;

    public final FeaturePanelApi featurePanelApi;

    public final SnapshotStateMap stateMap;

    /**
     * The fields keep the caller's own references, so writes made to these states after
     * construction are visible when invoke runs. No argument is checked for null here.
     */
    public ChatInputFullAction(MutableState firstState, CoroutineScope coroutineScope, MutableState secondState, RoleChatInputListener listener, MutableState thirdState, MutableState fourthState, MutableState fifthState, FeaturePanelApi featurePanelApi, SnapshotStateMap stateMap) {
        this.firstState = firstState;
        this.coroutineScope = coroutineScope;
        this.secondState = secondState;
        this.listener = listener;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.featurePanelApi = featurePanelApi;
        this.stateMap = stateMap;
    }

    @Override // composablefunctions.NullaryFunction
    public final Object invoke() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        // The static Interceptable is checked first. If it is set and invokeV returns a non-null
        // InterceptResult, objValue is returned and launchPanelAction is never called. If the
        // field is null or the result is null, the call falls through to the delegate.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.launchPanelAction(this.firstState, this.coroutineScope, this.secondState, this.listener, this.thirdState, this.fourthState, this.fifthState, this.featurePanelApi, this.stateMap) : result.objValue;
    }
}
