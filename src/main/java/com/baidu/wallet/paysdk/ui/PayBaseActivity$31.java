/*
 * Click listener that switches from dialog 34 to the pay-type page. It records the click under the
 * ebpay_use_other_paytype label, calls clearMktSolution on the PayRequest cached under
 * "key_pay_request" if one exists, dismisses the dialog, opens the pay-type page through
 * PayController and finishes the activity without animation. The cached request is read at click
 * time, not captured when the listener is built.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.apollon.utils.ResUtils;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class PayBaseActivity$31 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$31(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When an interceptor sets bit 1 of the flag, it runs the constructor body itself and
            // this early return leaves activity unassigned here.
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
        // A non-null interceptor result means the click was handled elsewhere and this body is
        // skipped.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PayBaseActivity payBaseActivity = this.activity;
            payBaseActivity.addDoPayorCheckCardStatistics(ResUtils.getString(payBaseActivity.getActivity(), "ebpay_use_other_paytype"));
            // If no request is cached under this key, the clear step is skipped and the rest of
            // the flow still runs.
            PayRequest payRequest = (PayRequest) PayRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
            if (payRequest != null) {
                // The reset happens before gotoPayTypePage, so the page opened next sees the
                // request without its Mkt solution.
                payRequest.clearMktSolution();
            }
            WalletGlobalUtils.safeDismissDialog(this.activity, 34);
            // The second argument is false here, the same as in the dialog-35 variant.
            PayController.getInstance().gotoPayTypePage(this.activity, false);
            this.activity.finishWithoutAnim();
        }
    }
}
