/*
 * Handles the right-hand button of the card-check error dialog. It logs the click, dismisses
 * dialog 66, and then asks the activity to show the certificate hint. The left-hand handler in
 * NewBindCardMainActivity$10 stops after the dismissal.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardMainActivity$11 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$11(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, the interceptor's init body runs in place of the assignment
            // below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The whole click body is skipped when a patch returns a non-null result from invokeL.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardMainActivity.logEvent(this.activity, "new_cer_err_dialog_continue", "card_check接口报错16128端上展示弹窗，点击右侧按钮");
            // The dialog is dismissed before the hint is requested, so the hint is not shown while
            // dialog 66 is still on screen.
            WalletGlobalUtils.safeDismissDialog(this.activity, 66);
            NewBindCardMainActivity.showCertificateHint(this.activity);
        }
    }
}
