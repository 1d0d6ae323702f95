/*
 * Hides the outer SourceDocView's alpha view when a popup window closes. This reverses the VISIBLE
 * state that SourceDocClickListener sets before showing its voucher and price-description popups.
 * The constructor stores the outer view unless the static hook takes over construction.
 */
package com.baidu.chengpian.onlinewenku.view.widget;

import android.view.View;
import android.widget.PopupWindow;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class SourceDocView$PopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * When non-null, each method first offers its call to this hook, and a non-null result from
     * the hook skips the method's own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SourceDocView this$0;

    public SourceDocView$PopupDismissListener(SourceDocView sourceDocView) {
        Object[] objArr = {sourceDocView};
        Interceptable interceptable = $ic;
        // A Titan patch may take over the constructor body
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            // Bit 1 means the hook built the object, so this$0 stays unset.
            if ((newInitContext.flag & 1) != 0) {
                int i = newInitContext.flag;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // onDismiss reads the alpha view through this reference, so it must be set before a
        // dismiss arrives.
        this$0 = sourceDocView;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public void onDismiss() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // This runs only when no patch is installed or the patch returns null
            // for this method.
            SourceDocView.getAlphaView(this$0).setVisibility(View.GONE);
        }
    }
}
