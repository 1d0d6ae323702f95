/*
 * Click handler bound to one DebugFlowItem of a DebugHostDialog. A click calls the dialog's
 * setFlowItemTexts with the captured item and the clicked view, so the dialog decides what text
 * changes follow.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HostDialogClickListener implements View.OnClickListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Both references are fixed at construction, so each flow item needs its own listener
     * instance.
     */
    public final DebugHostDialog hostDialog;
    public final DebugFlowItem flowItem;

    public HostDialogClickListener(DebugHostDialog hostDialog, DebugFlowItem flowItem) {
        this.hostDialog = hostDialog;
        this.flowItem = flowItem;
    }

    @Override
    public final void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The clicked view is passed on as well, so setFlowItemTexts can act on the item and
            // the view together.
            this.hostDialog.setFlowItemTexts(this.flowItem, view);
        }
    }
}
