/*
 * Completion action for the missing-permission dialog that, when the dialog finishes, tells
 * FlashPaintActivity the permission step was skipped through onPermissionSkip.
 */
package com.ixvivik.flashpaintkit;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.ixvivik.flashpaintkit.utils.PermissionUtils;

public final class PermissionSkipCompletion implements PermissionUtils.MissingPermissionDialogCompletionAction {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Override
    public final void completed() {
        Interceptable interceptable = $ic;
        // A non-null result from the hook in $ic replaces the skip notice, so nothing is
        // forwarded.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            FlashPaintActivity.onPermissionSkip();
            return;
        }
    }
}
