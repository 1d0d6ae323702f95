/*
 * Handles a call_up guidance option. It logs pay_guidance_click with the captured params, unwinds
 * the payment flow and opens the dialer with the chosen operation's mobile number. Unwinding
 * depends on context: from the pre-cashier it reports a client cancel; otherwise it clears to an
 * existing OrderConfirmActivity; otherwise it only closes an SMS page. The dial step runs in every
 * case.
 */
package com.baidu.wallet.paysdk.ui;

import android.content.Intent;
import android.net.Uri;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.PayCallBackManager;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.quadalor.wallet.core.BaseActivity;
import com.quadalor.wallet.core.utils.LogUtil;
import com.quadalor.wallet.utils.StatHelper;

import java.util.Map;

public class PayBaseActivity$27 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ErrorContentResponse.Guidance val$guidance;
    public int val$index;
    /**
     * Statistics parameters passed unchanged to statServiceEvent together with the call_up label.
     */
    public Map val$params;
    public PayBaseActivity this$0;

    public PayBaseActivity$27(PayBaseActivity payBaseActivity, Map map, ErrorContentResponse.Guidance guidance, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {payBaseActivity, map, guidance, Integer.valueOf(i)};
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
        this.val$params = map;
        this.val$guidance = guidance;
        this.val$index = i;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void onResult(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048576, this, obj, obj2) == null) {
            StatHelper.statServiceEvent("pay_guidance_click", this.val$params, "call_up");
            // Exactly one unwinding branch runs, checked in this order: pre-cashier first, then an
            // existing OrderConfirmActivity, then the SMS page test.
            if (PayDataCache.getInstance().isFromPreCashier()) {
                PayCallBackManager.callBackClientCancel(this.this$0.mAct, "click call_up");
            } else if (BaseActivity.tasksIsExistActivityWithActivityName(OrderConfirmActivity.class)) {
                PayBaseActivity.clearToActivity(OrderConfirmActivity.class);
            } else {
                PayBaseActivity payBaseActivity = this.this$0;
                // The check is made on this$0.mAct, while finishWithoutAnim is called on this$0
                // itself.
                if (payBaseActivity.mAct instanceof WalletSmsActivity) {
                    payBaseActivity.finishWithoutAnim();
                }
            }
            // Any exception here, such as a null operation, an out-of-range index or no app to
            // handle the intent, is logged under the PayBaseActivity tag and swallowed, so the
            // unwinding above still stands.
            try {
                String str = this.val$guidance.operations[this.val$index].mobile;
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; mobile 12345 becomes tel:12345, and a null mobile becomes tel:null.
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + str));
                this.this$0.startActivity(intent);
            } catch (Exception e) {
                LogUtil.e("PayBaseActivity", e.getMessage(), e);
            }
        }
    }
}
