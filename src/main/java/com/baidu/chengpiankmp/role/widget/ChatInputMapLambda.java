/*
 * Pairs a MutableState with a SnapshotStateMap as a no-argument callback that returns
 * RoleChatInputLayoutKt.isPanelShown applied to both.
 */
package com.baidu.chengpiankmp.role.widget;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class ChatInputMapLambda implements kotlin.jvm.functions.Function0 {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final MutableState panelState;
    /**
     * The map object itself is captured, not a copy of its entries. The delegate therefore sees
     * entries added or removed after construction.
     */
    public final SnapshotStateMap panelMap;

    public ChatInputMapLambda(MutableState panelState, SnapshotStateMap panelMap) {
        this.panelState = panelState;
        this.panelMap = panelMap;
    }

    @Override
    public final Object invoke() {
        // Titan hotfix hook: a loaded patch may take over this call
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        // Nothing is cached here, so each call asks the delegate again.
        return RoleChatInputLayoutKt.isPanelShown(panelState, panelMap);
    }
}
