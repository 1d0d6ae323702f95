/*
 * Wraps a stored supplier in a new no-argument function whose result is whatever
 * FeedbackDialogKt.runAction returns for it, unless the static $ic interceptor answers with a
 * non-null result.
 */
package com.baidu.chengpiankmp.settings.widget;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import composablefunctions.NullaryFunction;

public final class SettingsClipboardTextSupplier implements NullaryFunction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Passed to runAction unchanged on every call; this class never invokes it directly.
     */
    public final NullaryFunction textSupplier;

    public SettingsClipboardTextSupplier(NullaryFunction textSupplier) {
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
        return FeedbackDialogKt.runAction(this.textSupplier);
    }
}
