/*
 * Guidance action for retrying liveness verification. It records the click with a living_again
 * label and fires the livingVerifyDialogRetry event. It then calls triggerLivingVerify on the
 * captured activity rather than on the activity argument.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.quadalor.wallet.statistics.api.StatisticManager;
import com.quadalor.wallet.utils.StatHelper;

import java.util.Map;

public class PayBaseActivity$14 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Event attributes from the creator, attached to the pay_guidance_click event on each execute.
     */
    public Map val$eventParams;
    public PayBaseActivity payActivity;

    public PayBaseActivity$14(PayBaseActivity payBaseActivity, Map map) {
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
            // The operation and activity arguments are ignored; the work uses only the captured
            // payActivity and eventParams.
            StatHelper.statServiceEvent("pay_guidance_click", this.val$eventParams, "living_again");
            StatisticManager.onEvent("livingVerifyDialogRetry");
            // Both events are logged before verification starts, so they are recorded even if
            // triggerLivingVerify throws.
            this.payActivity.triggerLivingVerify();
        }
    }
}
