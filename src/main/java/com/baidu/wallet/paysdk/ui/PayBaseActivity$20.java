/*
 * Switches the pending payment to balance. It marks the cached pay request's price as BALANCE and
 * copies an OTP reuse code from the chosen guidance operation when one is present. It then either
 * shows dialog 64 or resumes payment through continuePay(false). The operation is picked by
 * val$guidance and val$index, both captured at construction.
 */
package com.baidu.wallet.paysdk.ui;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$20 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Guidance whose operations array is indexed by val$index; the index must be a valid position
     * in that array.
     */
    public ErrorContentResponse.Guidance val$guidance;
    public int val$index;
    public PayBaseActivity this$0;

    public PayBaseActivity$20(PayBaseActivity payBaseActivity, ErrorContentResponse.Guidance guidance, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {payBaseActivity, guidance, Integer.valueOf(i)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i2 = newInitContext.flag;
            if ((i2 & 1) != 0) {
                int i3 = i2 & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = payBaseActivity;
        this.val$guidance = guidance;
        this.val$index = i;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void onResult(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, obj, obj2) == null) {
            StatHelper.statServiceEvent("balance_pay", null);
            PayRequest payRequest = (PayRequest) PayRequestCache.getInstance().getBeanRequestFromCache("key_pay_request");
            // With no cached pay request, the price and OTP steps are skipped, but the certificate
            // check and continuation below still run.
            if (payRequest != null) {
                PayRequest.PayPrice payPrice = payRequest.getPayPrice();
                // A request without a PayPrice keeps its pay type unchanged, yet still takes the
                // OTP step.
                if (payPrice != null) {
                    payPrice.payType = PayRequest.PayPrice.PayType.BALANCE;
                }
                // An index outside operations throws ArrayIndexOutOfBoundsException here before
                // any payment step runs.
                ErrorContentResponse.Operations operations = this.val$guidance.operations[this.val$index];
                // A null entry or an empty code leaves the request's existing OTP reuse code as it
                // was.
                if (operations != null && !TextUtils.isEmpty(operations.otp_reuse_code)) {
                    payRequest.setOtpReuseCode(this.val$guidance.operations[this.val$index].otp_reuse_code);
                }
            }
            // needOpenCertificate picks exactly one outcome: dialog 64 on mAct, or continuing
            // payment with false.
            if (PayDataCache.getInstance().needOpenCertificate(this.this$0.mAct)) {
                WalletGlobalUtils.safeShowDialog(this.this$0.mAct, 64, "");
            } else {
                this.this$0.continuePay(false);
            }
        }
    }
}
