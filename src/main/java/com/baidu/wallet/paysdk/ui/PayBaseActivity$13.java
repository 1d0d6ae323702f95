/*
 * Guidance action for the send-SMS option. It logs a pay_guidance_click event with the captured
 * parameters and a send_sms label. Then it asks the activity to send a verification code and
 * starts the SMS countdown.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.quadalor.wallet.utils.StatHelper;

import java.util.Map;

public class PayBaseActivity$13 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Event attributes supplied by the creator; the same map is used for every execute call.
     */
    public Map val$eventParams;
    public PayBaseActivity payActivity;

    public PayBaseActivity$13(PayBaseActivity payBaseActivity, Map map) {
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
            StatHelper.statServiceEvent("pay_guidance_click", this.val$eventParams, "send_sms");
            // The operation and activity arguments are not used; the code is requested first and
            // the countdown started only after, so the timer begins once the send has been issued.
            PayBaseActivity.sendSmsCode(this.payActivity, null, true);
            PayBaseActivity.startSmsCountdown(this.payActivity);
        }
    }
}
