/*
 * Click listener that leaves dialog 35 for the pay-type page. It records the click under the
 * ebpay_use_other_paytype label, dismisses the dialog, asks PayController to open the pay-type
 * page with false as its second argument, then finishes the activity without animation.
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

public class PayBaseActivity$34 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$34(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // With bit 1 of the flag set by an interceptor, the constructor body runs through it
            // and this return skips the assignment.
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
        // The click is handled only when no interceptor is installed or it returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PayBaseActivity payBaseActivity = this.activity;
            payBaseActivity.addDoPayorCheckCardStatistics(ResUtils.getString(payBaseActivity.getActivity(), "ebpay_use_other_paytype"));
            // Unlike the dialog-34 variant in PayBaseActivity$31, no cached PayRequest is cleared
            // before the pay-type page opens.
            WalletGlobalUtils.safeDismissDialog(this.activity, 35);
            PayController.getInstance().gotoPayTypePage(this.activity, false);
            // The activity is finished after the new page is requested, so the activity still
            // exists when PayController uses it.
            this.activity.finishWithoutAnim();
        }
    }
}
