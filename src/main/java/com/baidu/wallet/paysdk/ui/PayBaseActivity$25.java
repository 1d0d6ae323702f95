/*
 * Handles an offline-record guidance option. It logs offline_record_dialog, dismisses dialog 53 on
 * the outer activity and opens the jump_uri of the operation at val$index. It differs from
 * PayBaseActivity$24 only in always logging the same event.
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

public class PayBaseActivity$25 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Guidance and index captured at construction; together they select the operation whose
     * jump_uri is opened, so the index must lie within guidance.operations.
     */
    public ErrorContentResponse.Guidance val$guidance;
    public int val$index;
    public PayBaseActivity this$0;

    public PayBaseActivity$25(PayBaseActivity payBaseActivity, ErrorContentResponse.Guidance guidance, int i) {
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
            StatHelper.statServiceEvent("offline_record_dialog");
            WalletGlobalUtils.safeDismissDialog(this.this$0.mAct, 53);
            // A null guidance, a null operation or an out-of-range index throws here, after the
            // dialog has already been dismissed.
            PayBaseActivity.openJumpUri(this.this$0, this.val$guidance.operations[this.val$index].jump_uri);
        }
    }
}
