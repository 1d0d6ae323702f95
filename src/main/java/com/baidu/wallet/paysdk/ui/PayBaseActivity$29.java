/*
 * Receives the outcome of a router call for living verification and feeds it into the stored
 * PayRequest before resuming payment. Each result is counted as a success or failure statistics
 * event. With a non-null map, codes -203, -202, -201 and -402 go to handleLivingVerifyFail and
 * stop there. On every other path the "value" entry may supply mLivingKey, the code (with -100 and
 * 5 folded into 10003) is stored as text in mLivingResultCode, and doLivingPay is called.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.datamodel.LivingVerifyResultModel;
import com.baidu.wallet.paysdk.datamodel.PayRequest;
import com.baidu.wallet.router.RouterCallback;
import com.quadalor.wallet.statistics.api.StatisticManager;

import java.util.HashMap;

public class PayBaseActivity$29 implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;
    /**
     * May be null; every write to it below is guarded, so a null request still lets doLivingPay
     * run.
     */
    public PayRequest request;

    public PayBaseActivity$29(PayBaseActivity payBaseActivity, PayRequest payRequest) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity, payRequest};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = payBaseActivity;
        this.request = payRequest;
    }

    @Override // com.baidu.wallet.router.RouterCallback
    public void onResult(int i, HashMap hashMap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, hashMap) == null) {
            if (hashMap != null) {
                if (i == 0) {
                    StatisticManager.onEvent("triggerLivingVerifySuccess");
                } else {
                    StatisticManager.onEvent("triggerLivingVerifyFailWithErrorCode");
                    // These four codes divert only when the map is non-null; with a null map the
                    // same codes fall through to doLivingPay.
                    if (i == -203 || i == -202 || i == -201 || i == -402) {
                        PayBaseActivity.handleLivingVerifyFail(this.activity, true);
                        return;
                    }
                }
                // Reached for code 0 or a failure that was not diverted; the entry is parsed from
                // its toString form, and a null parse result leaves mLivingKey unchanged.
                if (hashMap.get("value") != null) {
                    LivingVerifyResultModel resultModel = PayBaseActivity.parseLivingVerifyResult(this.activity, hashMap.get("value").toString());
                    PayRequest payRequest = this.request;
                    if (payRequest != null && resultModel != null) {
                        payRequest.mLivingKey = resultModel.callback_key;
                    }
                }
            } else {
                // A null map always counts as a failure event, even when i is 0.
                StatisticManager.onEvent("triggerLivingVerifyFailWithErrorCode");
            }
            // For example, i = 5 or i = -100 stores "10003", while i = -7 stores "-7".
            if (i == -100 || i == 5) {
                i = 10003;
            }
            PayRequest payRequest2 = this.request;
            if (payRequest2 != null) {
                payRequest2.mLivingResultCode = i + "";
            }
            // Runs on every path except the four diverted codes, whether or not request is null.
            this.activity.doLivingPay();
        }
    }
}
