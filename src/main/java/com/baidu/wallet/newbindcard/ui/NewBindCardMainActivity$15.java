/*
 * Runs when the certificate-type popup closes. It logs the close and sets the activity's
 * background alpha back to 1.0f, which is fully opaque.
 */
package com.baidu.wallet.newbindcard.ui;

import android.widget.PopupWindow;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class NewBindCardMainActivity$15 implements PopupWindow.OnDismissListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$15(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                // With bit 1 set in the flag, the patched init body replaces the assignment of
                // activity.
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Interceptable interceptable = $ic;
        // When a patch returns a non-null result from invokeV, neither the log nor the alpha reset
        // runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            NewBindCardMainActivity.logEvent(this.activity, "new_close_certificate_type_dialog", "关闭证件类型弹窗");
            // If this step is removed, the background keeps whatever alpha it had while the popup
            // was open.
            NewBindCardMainActivity.setBackgroundAlpha(this.activity, 1.0f);
        }
    }
}
