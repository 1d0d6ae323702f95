/*
 * Serves as the MessageDialog positive-button callback that clears cookies. Confirming the dialog
 * calls the static DebugCookieItemView.runClearCookies with the item view captured at
 * construction, so the clear targets the view that opened the dialog.
 */
package com.baidu.chengpian.debugtool.wktools;

import com.baidu.chengpian.base.view.widget.MessageDialog;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public final class CookieItemConfirmCallback implements MessageDialog.MessageDialogCallBack {
    // Titan hotfix hook; a non-null result replaces the method body
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Assigned once in the constructor and handed straight to runClearCookies; nothing here checks
     * it for null.
     */
    public final DebugCookieItemView cookieItemView;

    public CookieItemConfirmCallback(DebugCookieItemView cookieItemView) {
        this.cookieItemView = cookieItemView;
    }

    @Override
    public final void onPositiveClick() {
        Interceptable interceptable = $ic;
        // Only the positive click is handled here, so dismissing or cancelling the dialog leaves
        // cookies untouched.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            DebugCookieItemView.runClearCookies(this.cookieItemView);
        }
    }
}
