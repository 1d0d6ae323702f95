/*
 * Pairs a Compose ClipboardManager with a supplier and, when invoked with no arguments, hands both
 * to FeedbackDialogKt.invokeCopyEmailAndDismiss and returns its result. The static $ic interceptor
 * is checked first and can return its own value instead.
 */
package com.baidu.chengpiankmp.settings.widget;

import androidx.compose.ui.platform.ClipboardManager;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SettingsClipboardActionSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed to the delegate on every call; this class neither reads nor writes clipboard content
     * itself.
     */
    public final ClipboardManager clipboardManager;
    public final NullaryFunction textSupplier;

    public SettingsClipboardActionSupplier(ClipboardManager clipboardManager, NullaryFunction textSupplier) {
        this.clipboardManager = clipboardManager;
        this.textSupplier = textSupplier;
    }

    @Override
    public final Object invoke() {
        // A Titan hotfix hook may supply the result instead
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.objValue;
            }
        }
        return FeedbackDialogKt.invokeCopyEmailAndDismiss(this.clipboardManager, this.textSupplier);
    }
}
