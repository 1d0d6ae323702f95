/*
 * Adapts a one-argument callback to RoleChatInputLayoutKt.handleChatEvent. invoke casts its
 * argument to FeaturePanelListItem and passes it, together with the five captured references, to
 * that function. When the static $ic hook is set and returns a non-null result, that result's
 * objValue is returned instead, and handleChatEvent is not called.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import app.role.model.FeaturePanelListItem;
import kotlin.jvm.functions.Function1;

public final class ChatEventLambda implements Function1 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The constructor stores references, not copies. The creator and handleChatEvent therefore
     * work on the same map and state holders, and changes made through one side are seen by the
     * other.
     */
    public final SnapshotStateMap stateMap;
    public final RoleChatInputListener listener;
    public final MutableState inputState;
    public final MutableState focusState;
    public final MutableState sendingState;

    public ChatEventLambda(SnapshotStateMap stateMap, RoleChatInputListener listener,
        MutableState inputState, MutableState focusState, MutableState sendingState) {
        this.stateMap = stateMap;
        this.listener = listener;
        this.inputState = inputState;
        this.focusState = focusState;
        this.sendingState = sendingState;
    }

    @Override
    public final Object invoke(Object p1) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, p1);
            if (result != null) {
                return result.objValue;
            }
        }
        // An argument that is not a FeaturePanelListItem fails this cast with ClassCastException
        // before the delegate runs.
        return RoleChatInputLayoutKt.handleChatEvent(this.stateMap, this.listener, this.inputState,
            this.focusState, this.sendingState, (FeaturePanelListItem) p1);
    }
}
