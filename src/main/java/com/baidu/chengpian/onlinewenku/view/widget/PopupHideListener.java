/*
 * Runs when the pop-up window closes and hides the SourceDocView's alpha view, so that overlay
 * does not stay on screen once the window is gone.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

public class PopupHideListener implements PopupWindow.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public final SourceDocView docView;

    public PopupHideListener(SourceDocView sourceDocView) {
        this.docView = sourceDocView;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // GONE, so the view also gives up its layout space.
            SourceDocView.getAlphaView(this.docView).setVisibility(View.GONE);
        }
    }
}
