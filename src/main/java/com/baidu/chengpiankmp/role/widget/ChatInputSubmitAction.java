/*
 * Extends the argument set of ChatInputFullAction with a SoftwareKeyboardController and a
 * FocusManager placed in front. The constructor stores all eleven references without checks.
 * invoke forwards them, in constructor order, to RoleChatInputLayoutKt.submitInput and returns its
 * result unless the static Interceptable yields one first. Because the holders are shared
 * MutableState and SnapshotStateMap objects, the delegate sees their values as they stand at
 * invoke time, not at construction.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import com.baidu.chengpiankmp.role.network.FeaturePanelApi;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import kotlinx.coroutines.CoroutineScope;

public final class ChatInputSubmitAction implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public final SoftwareKeyboardController keyboardController;

    public final FocusManager focusManager;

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
     * Five of the eleven parameters have the identical type MutableState, so swapping two of them
     * still compiles. The creator of this object and submitInput must agree on which holder is
     * first through fifth, or the wrong state will be read or written without any error.
     */
    public ChatInputSubmitAction(SoftwareKeyboardController keyboardController, FocusManager focusManager, MutableState firstState, CoroutineScope coroutineScope, MutableState secondState, RoleChatInputListener listener, MutableState thirdState, MutableState fourthState, MutableState fifthState, FeaturePanelApi featurePanelApi, SnapshotStateMap stateMap) {
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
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
        // The hook is consulted before anything else. If invokeV returns a non-null
        // InterceptResult, its objValue is the result and submitInput is not called. If $ic is
        // null or returns null, the eleven fields go to submitInput exactly as stored.
        return (interceptable == null || (result = interceptable.invokeV(1048576, this)) == null) ? RoleChatInputLayoutKt.submitInput(this.keyboardController, this.focusManager, this.firstState, this.coroutineScope, this.secondState, this.listener, this.thirdState, this.fourthState, this.fifthState, this.featurePanelApi, this.stateMap) : result.objValue;
    }
}
