/*
 * Builds a three-argument callback for column content from a captured ClipboardManager and two
 * suppliers. Each invoke passes them, followed by the column scope, composer and flags, to
 * FeedbackDialogKt.invokeBottomDialogContent. A non-null interceptor in the static $ic field is
 * asked first, and a non-null result from it skips the delegate.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ClipboardManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;
import composablefunctions.TernaryFunction;

public final class SettingsClipboardColumnContent implements TernaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final ClipboardManager clipboardManager;
    public final NullaryFunction textSupplier;
    /**
     * Kept separate from textSupplier; both are forwarded as distinct arguments, text first and
     * then action.
     */
    public final NullaryFunction actionSupplier;

    public SettingsClipboardColumnContent(ClipboardManager clipboardManager, NullaryFunction textSupplier, NullaryFunction actionSupplier) {
        this.clipboardManager = clipboardManager;
        this.textSupplier = textSupplier;
        this.actionSupplier = actionSupplier;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changedFlags) {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(1048576, this, scope, composer, changedFlags);
            if (result != null) {
                return result.objValue;
            }
        }
        // Each cast throws ClassCastException when the caller passes the wrong type, so the
        // delegate only ever sees a ColumnScope, Composer and Integer.
        return FeedbackDialogKt.invokeBottomDialogContent(this.clipboardManager, this.textSupplier, this.actionSupplier, (ColumnScope) scope, (Composer) composer, (Integer) changedFlags);
    }
}
