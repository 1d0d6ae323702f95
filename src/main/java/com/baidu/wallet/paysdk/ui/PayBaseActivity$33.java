/*
 * Click listener on dialog 35 that keeps the original order price. It logs origPriceFromAlert,
 * records the click under the bd_wallet_pay_by_order_price label, dismisses dialog 35 and then
 * calls handleErrorContent on the owning activity. Unlike the switch listener on the same dialog,
 * it does not finish the activity here.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class PayBaseActivity$33 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$33(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // If an interceptor is installed and sets bit 1 of the flag, the constructor body runs
            // through it and activity is not assigned here.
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
        // Runs the body only with no interceptor, or when the interceptor returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            StatisticManager.onEvent("origPriceFromAlert");
            PayBaseActivity payBaseActivity = this.activity;
            payBaseActivity.addDoPayorCheckCardStatistics(ResUtils.getString(payBaseActivity.getActivity(), "bd_wallet_pay_by_order_price"));
            // Dismissal must come first, because handleErrorContent may show other UI on the same
            // activity.
            WalletGlobalUtils.safeDismissDialog(this.activity, 35);
            // The next step is left entirely to the activity; this listener changes no PayRequest
            // state itself.
            this.activity.handleErrorContent();
        }
    }
}
