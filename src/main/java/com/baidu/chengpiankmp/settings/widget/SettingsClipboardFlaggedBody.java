/*
 * Stores a dismissible flag, two suppliers and an int, then forwards them with the call's composer
 * and flags object to FeedbackDialogKt.invokeFeedbackDialogRestart. All fields are final, so
 * repeated invocations pass identical captured values and differ only in the composer and flags.
 * The static $ic interceptor can supply a result first.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.runtime.Composer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.BinaryFunction;
import composablefunctions.NullaryFunction;

public final class SettingsClipboardFlaggedBody implements BinaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final boolean dismissible;
    public final NullaryFunction textSupplier;
    public final NullaryFunction actionSupplier;
    /**
     * Fixed for the object's lifetime, unlike changedFlags, which the caller supplies anew on each
     * invoke.
     */
    public final int changed;

    public SettingsClipboardFlaggedBody(boolean dismissible, NullaryFunction textSupplier, NullaryFunction actionSupplier, int changed) {
        this.dismissible = dismissible;
        this.textSupplier = textSupplier;
        this.actionSupplier = actionSupplier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048576, this, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        return FeedbackDialogKt.invokeFeedbackDialogRestart(this.dismissible, this.textSupplier, this.actionSupplier, this.changed, (Composer) composer, (Integer) changedFlags);
    }
}
