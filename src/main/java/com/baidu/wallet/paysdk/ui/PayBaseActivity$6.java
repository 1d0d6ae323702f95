/*
 * Close listener for dialog 64: it logs click_close_dialog, dismisses the dialog on the owner's
 * mAct and calls onCertificateInstallAbort. That is the same abort path PayBaseActivity$5$1 takes
 * when installation fails.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class PayBaseActivity$6 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$6(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When an interceptor sets bit 1 of the flag, it runs the constructor body and this
            // return leaves activity unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = payBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The body is skipped when an interceptor returns a non-null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            StatisticManager.onEvent("click_close_dialog");
            WalletGlobalUtils.safeDismissDialog(this.activity.mAct, 64);
            // The abort handler runs after the dialog is dismissed, so closing the dialog ends the
            // certificate step the same way a failed install does.
            PayBaseActivity.onCertificateInstallAbort(this.activity);
        }
    }
}
