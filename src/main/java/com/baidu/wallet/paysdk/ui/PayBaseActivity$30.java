/*
 * Click listener that continues payment from dialog 34 of a PayBaseActivity. It records the click
 * under the label from the ebpay_wallet_continue_pay string resource, logs
 * continueFromCardOverdue, dismisses the dialog, hands the activity's mErrorContent to
 * PayController.updateCardInfoPay and finishes the activity without animation.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.controllers.PayController;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class PayBaseActivity$30 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$30(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If an interceptor sets bit 1 of the flag, it runs the constructor body itself and
            // activity is not assigned here.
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
        // The click is handled here only when there is no interceptor or the interceptor returns
        // null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PayBaseActivity payBaseActivity = this.activity;
            // The label is resolved from resources against getActivity() at click time, so it
            // follows the current locale.
            payBaseActivity.addDoPayorCheckCardStatistics(ResUtils.getString(payBaseActivity.getActivity(), "ebpay_wallet_continue_pay"));
            StatisticManager.onEvent("continueFromCardOverdue");
            // The dialog is dismissed before finishWithoutAnim, while the activity still hosts it.
            WalletGlobalUtils.safeDismissDialog(this.activity, 34);
            // mErrorContent is read when the click happens, so it carries whatever the activity
            // last stored, not its value when the listener was built.
            PayController.getInstance().updateCardInfoPay(this.activity, this.activity.mErrorContent);
            this.activity.finishWithoutAnim();
        }
    }
}
