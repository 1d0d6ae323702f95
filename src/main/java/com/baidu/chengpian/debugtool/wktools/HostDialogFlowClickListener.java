/*
 * Click handler bound to one DebugFlowItem of a DebugHostDialog. A click calls the dialog's
 * applyFlowItemPreset with the captured item and the clicked view, and all preset logic stays in
 * the dialog.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HostDialogFlowClickListener implements View.OnClickListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Captured once in the constructor and never reassigned, so the listener always acts on the
     * same dialog and item.
     */
    public final DebugHostDialog hostDialog;
    public final DebugFlowItem flowItem;

    public HostDialogFlowClickListener(DebugHostDialog hostDialog, DebugFlowItem flowItem) {
        this.hostDialog = hostDialog;
        this.flowItem = flowItem;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Runs on whatever thread dispatches the click, which for Android views is the UI
            // thread.
            this.hostDialog.applyFlowItemPreset(this.flowItem, view);
        }
    }
}
