/*
 * Long-click handler for a domain entry in a DebugHostDialog. It passes the captured item set,
 * flow item and clicked view to removeDomainItemAndPost and returns that method's boolean as the
 * long-click result.
 */
package com.baidu.chengpian.debugtool.wktools;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.util.Set;

public final class HostDialogLongClickListener implements View.OnLongClickListener {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final DebugHostDialog hostDialog;
    /**
     * Raw Set held by reference, not copied, so any change removeDomainItemAndPost makes to it is
     * seen by whoever else holds the set.
     */
    public final Set itemSet;
    public final DebugFlowItem flowItem;

    public HostDialogLongClickListener(DebugHostDialog hostDialog, Set itemSet, DebugFlowItem flowItem) {
        this.hostDialog = hostDialog;
        this.itemSet = itemSet;
        this.flowItem = flowItem;
    }

    @Override
    public final boolean onLongClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Unlike the void handlers, a hook here must also supply the return value.
            InterceptResult result = interceptable.invokeL(1048576, this, view);
            if (result != null) {
                // A non-null hook result ends the call with its booleanValue, and
                // removeDomainItemAndPost is then skipped.
                return result.booleanValue;
            }
        }
        // Returning true tells Android the long click was consumed, so no ordinary click is
        // delivered for the same press.
        return this.hostDialog.removeDomainItemAndPost(this.itemSet, this.flowItem, view);
    }
}
