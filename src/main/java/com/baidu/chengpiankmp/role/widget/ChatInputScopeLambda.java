/*
 * Bundles thirteen references so that a three-argument callback can forward them to
 * RoleChatInputLayoutKt.renderInputActions. These are a keyboard controller, a focus manager, a
 * listener, a coroutine scope, a feature-panel API, a state map and several state holders. Each
 * invoke passes the captured values first, then its own arguments cast to AnimatedVisibilityScope,
 * Composer and Integer, in that order. The static $ic hook is checked first, and a non-null result
 * from it ends the call there. All fields are final and set only in the constructor, so one
 * instance always forwards the same references.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.baidu.chengpiankmp.role.network.FeaturePanelApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function3;

public final class ChatInputScopeLambda implements Function3 {
    @Override
    public final Object invoke(Object anim, Object composer, Object flags) {
        // Reading the static hook once into a local means the null check and the call use the same
        // value, even if $ic is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, anim, composer, flags);
            if (result != null) {
                return result.objValue;
            }
        }
        // The values go in the same order the constructor takes them. Many of them are
        // MutableState, so swapping two of them would still compile, and the order has to be kept
        // by hand. Arguments of the wrong runtime type fail the casts here with
        // ClassCastException.
        return RoleChatInputLayoutKt.renderInputActions(this.keyboardController, this.focusManager,
            this.listener, this.coroutineScope, this.inputState, this.sendingState, this.panelState,
            this.expandedState, this.visibleState, this.featureApi, this.stateMap, this.errorState,
            this.scrollState, (AnimatedVisibilityScope) anim, (Composer) composer, (Integer) flags);
    }

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final RoleChatInputListener listener;
    public final CoroutineScope coroutineScope;
    public final MutableState inputState;
    public final MutableState sendingState;
    public final MutableState panelState;
    public final MutableState expandedState;
    public final MutableState visibleState;
    public final FeaturePanelApi featureApi;
    public final SnapshotStateMap stateMap;
    public final MutableState errorState;
    /**
     * scrollState is held as read-only State, unlike the MutableState holders, so this class
     * offers no way to write it.
     */
    public final State scrollState;

    /**
     * Stores references only, so every state holder stays shared with the caller that built this
     * instance.
     */
    public ChatInputScopeLambda(
        SoftwareKeyboardController keyboard, FocusManager focusManager,
        RoleChatInputListener listener, CoroutineScope scope,
        MutableState inputState, MutableState sendingState,
        MutableState panelState, MutableState expandedState,
        MutableState visibleState, FeaturePanelApi featureApi,
        SnapshotStateMap stateMap, MutableState errorState,
        State scrollState
    ) {
        this.keyboardController = keyboard;
        this.focusManager = focusManager;
        this.listener = listener;
        this.coroutineScope = scope;
        this.inputState = inputState;
        this.sendingState = sendingState;
        this.panelState = panelState;
        this.expandedState = expandedState;
        this.visibleState = visibleState;
        this.featureApi = featureApi;
        this.stateMap = stateMap;
        this.errorState = errorState;
        this.scrollState = scrollState;
    }
}
