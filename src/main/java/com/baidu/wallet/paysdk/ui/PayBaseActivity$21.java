/*
 * Handles a click on a notice guidance option. It logs pay_guidance_click with the captured params
 * and then either reports a licai balance callback or falls back to the activity's negative-button
 * handling. The callback path needs every condition in the long test to hold, and any single
 * failure sends control to onNegativeBtnClick.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.PayCallBackManager;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.licai.LicaiBalancePayHelper;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.quadalor.wallet.utils.StatHelper;

import java.util.Map;

public class PayBaseActivity$21 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Statistics parameters passed unchanged to statServiceEvent together with the notice label.
     */
    public Map val$params;
    public PayBaseActivity this$0;

    public PayBaseActivity$21(PayBaseActivity payBaseActivity, Map map) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {payBaseActivity, map};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = payBaseActivity;
        this.val$params = map;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void onResult(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, obj, obj2) == null) {
            StatHelper.statServiceEvent("pay_guidance_click", this.val$params, "notice");
            // The else branch runs only when the flow came from the pre-cashier, licai balance pay
            // is active, a pay response exists, mErrorContent has both fund and repayment,
            // fund.errno is "0" and repayment.errno is not "0". For example, fund "0" with
            // repayment "1" gives the callback with code 3, while repayment "0" gives
            // onNegativeBtnClick.
            if (!PayDataCache.getInstance().isFromPreCashier() || !LicaiBalancePayHelper.getInstance().isLicaiBalancePay() || LicaiBalancePayHelper.getInstance().getPayResponse() == null || this.this$0.mErrorContent == null || this.this$0.mErrorContent.fund == null || this.this$0.mErrorContent.repayment == null || !"0".equals(this.this$0.mErrorContent.fund.errno) || "0".equals(this.this$0.mErrorContent.repayment.errno)) {
                this.this$0.onNegativeBtnClick();
            } else {
                PayCallBackManager.callBackLicaiBalance(this.this$0.mAct, 3, LicaiBalancePayHelper.getInstance().getCallbackData(), "", "");
            }
        }
    }
}
