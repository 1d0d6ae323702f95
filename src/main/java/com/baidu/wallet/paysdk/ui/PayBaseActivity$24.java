/*
 * Handles an offline-pay guidance option. It logs one of two events depending on the outer
 * activity's bean id, dismisses dialog 53 and opens the jump_uri of the chosen operation.
 * val$guidance and val$index, captured at construction, pick that operation.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$24 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ErrorContentResponse.Guidance val$guidance;
    public int val$index;
    /**
     * Outer activity, read for mBeanId and mAct and passed to openJumpUri.
     */
    public PayBaseActivity this$0;

    public PayBaseActivity$24(PayBaseActivity payBaseActivity, ErrorContentResponse.Guidance guidance, int i) {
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
            // An mBeanId of 619 logs offline_pay_dialog; any other id, for example 0, logs
            // offline_pay.
            if (619 == this.this$0.mBeanId) {
                StatHelper.statServiceEvent("offline_pay_dialog");
            } else {
                StatHelper.statServiceEvent("offline_pay");
            }
            // The dialog is dismissed before the jump; operations[val$index] must exist and be
            // non-null, or the next line throws.
            WalletGlobalUtils.safeDismissDialog(this.this$0.mAct, 53);
            PayBaseActivity.openJumpUri(this.this$0, this.val$guidance.operations[this.val$index].jump_uri);
        }
    }
}
