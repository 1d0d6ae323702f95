/*
 * Handles the left-hand button of the card-check error dialog. It logs a click event and dismisses
 * dialog 66. Unlike the right-hand handler in NewBindCardMainActivity$11, it takes no further
 * step.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardMainActivity$10 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$10(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // If the interceptor sets bit 1, the patched body replaces the assignment below, and
            // activity is left as the patch leaves it.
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
        // A non-null result from invokeL means a patch handled the click, and neither the log nor
        // the dismissal runs.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardMainActivity.logEvent(this.activity, "new_cer_err_dialog_cancel", "card_check接口报错16128端上展示弹窗，点击左侧按钮");
            // Dismisses through the activity and the same dialog id 66 that the right-hand handler
            // uses, so both buttons close the same dialog.
            WalletGlobalUtils.safeDismissDialog(this.activity, 66);
        }
    }
}
