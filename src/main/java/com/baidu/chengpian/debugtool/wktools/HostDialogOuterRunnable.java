/*
 * Runnable that removes the captured DebugFlowItem from mFlowLayout of the dialog enclosing the
 * captured DebugHostDialog$1 callback. It reaches that dialog through the callback's this$0 field.
 */
package com.baidu.chengpian.debugtool.wktools;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class HostDialogOuterRunnable implements Runnable {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Only its this$0 field is used, to reach the enclosing dialog.
     */
    public final DebugHostDialog$1 hostDialogCallback;
    public final DebugFlowItem flowItem;

    public HostDialogOuterRunnable(DebugHostDialog$1 hostDialogCallback, DebugFlowItem flowItem) {
        this.hostDialogCallback = hostDialogCallback;
        this.flowItem = flowItem;
    }

    @Override
    public final void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Removes the view directly on the layout instead of through a dialog method. If the
            // item is no longer a child, ViewGroup.removeView does nothing.
            this.hostDialogCallback.this$0.mFlowLayout.removeView(this.flowItem);
        }
    }
}
