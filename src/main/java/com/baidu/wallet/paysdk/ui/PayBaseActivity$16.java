/*
 * Guidance action for changing the payment type. It logs the click and clears the mkt solution
 * from the cached pay request. It then opens the pay-type page and, after that, tells the activity
 * through onPayTypeChanged that the type has changed.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.base.controllers.PayController;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.wallet.utils.StatHelper;

import java.util.Map;

public class PayBaseActivity$16 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Event attributes from the creator, sent with the change_paytype click statistic.
     */
    public Map val$eventParams;
    public PayBaseActivity payActivity;

    public PayBaseActivity$16(PayBaseActivity payBaseActivity, Map map) {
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
            StatHelper.statServiceEvent("pay_guidance_click", this.val$eventParams, "change_paytype");
            // The request is looked up under key_pay_request and may be absent; in that case
            // clearing is skipped, but navigation still happens.
            PayRequest payRequest = (PayRequest) PayRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
            if (payRequest != null) {
                payRequest.clearMktSolution();
            }
            // The false flag goes as is to gotoPayTypePage, and onPayTypeChanged runs only once
            // navigation has been requested.
            PayController.getInstance().gotoPayTypePage(this.payActivity, false);
            PayBaseActivity.onPayTypeChanged(this.payActivity);
        }
    }
}
