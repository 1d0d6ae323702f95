/*
 * Runnable that asks the captured DebugHostDialog to remove the captured DebugFlowItem through
 * removeFlowItemView. The work happens only when run() is called, so the removal can be deferred
 * by posting this object.
 */
package com.baidu.chengpian.debugtool.wktools;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HostDialogFlowRunnable implements Runnable {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DebugHostDialog hostDialog;
    public final DebugFlowItem flowItem;

    public HostDialogFlowRunnable(DebugHostDialog hostDialog, DebugFlowItem flowItem) {
        this.hostDialog = hostDialog;
        this.flowItem = flowItem;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Android views may only be changed on the thread that created them, so this runnable
            // must be run on that thread, for example by posting it.
            this.hostDialog.removeFlowItemView(this.flowItem);
        }
    }
}
