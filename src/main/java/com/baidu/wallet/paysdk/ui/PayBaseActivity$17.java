/*
 * Guidance action for retrying the payment. It logs a retry_pay click. Only while PayRequestCache
 * reports a payment in progress does it ask BaiduPayDelegate to reorder the payment, using the
 * Activity returned by payActivity.getActivity().
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.BaiduPayDelegate;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.wallet.utils.StatHelper;

import java.util.Map;

public class PayBaseActivity$17 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Event attributes from the creator, sent with the retry_pay click statistic.
     */
    public Map val$eventParams;
    public PayBaseActivity payActivity;

    public PayBaseActivity$17(PayBaseActivity payBaseActivity, Map map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{payBaseActivity, map};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payActivity = payBaseActivity;
        this.val$eventParams = map;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void execute(Object operation, Object activity) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, operation, activity) == null) {
            StatHelper.statServiceEvent("pay_guidance_click", this.val$eventParams, "retry_pay");
            // With no payment in progress, the click is only logged and nothing is retried.
            if (PayRequestCache.getInstance().isPaying()) {
                BaiduPayDelegate.getInstance().reOrderPay(this.payActivity.getActivity());
            }
        }
    }
}
