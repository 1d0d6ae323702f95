/*
 * Drives a countdown that polls a payment query. On every tick and on finish it stores the
 * remaining time on the owning PayBaseActivity. Unless a query is already in flight, it then marks
 * the activity as querying and fires the activity's query request, with the activity as the
 * response callback. The activity's querying flag is the only thing that stops overlapping
 * requests, so whatever clears that flag decides when a later tick may poll again. The constructor
 * and both callbacks first give the Interceptable in $ic a chance to take over.
 */
package com.baidu.wallet.paysdk.ui;

import android.os.CountDownTimer;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PayBaseActivity$1 extends CountDownTimer {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity payActivity;

    public PayBaseActivity$1(PayBaseActivity payBaseActivity, long millisInFuture, long countDownInterval) {
        // The pre-init hook must run before super(), because Java needs the CountDownTimer
        // arguments fixed in the first statement and the hook may replace them.
        this(payBaseActivity, millisInFuture, countDownInterval, interceptInit(payBaseActivity, millisInFuture, countDownInterval));
    }

    // A non-null context means the Titan hook took over construction and supplies the super arguments.
    private PayBaseActivity$1(PayBaseActivity payBaseActivity, long millisInFuture, long countDownInterval, InitContext context) {
        super(context != null ? (Long) context.callArgs[0] : millisInFuture,
                context != null ? (Long) context.callArgs[1] : countDownInterval);
        if (context != null) {
            Interceptable interceptable = $ic;
            context.thisArg = this;
            // When intercepted, the hook runs the body and this constructor leaves payActivity
            // unassigned.
            interceptable.invokeInitBody(65536, context);
            return;
        }
        this.payActivity = payBaseActivity;
    }

    // Runs the Titan pre-init hook; returns the context only when the hook intercepts construction.
    private static InitContext interceptInit(PayBaseActivity payBaseActivity, long millisInFuture, long countDownInterval) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{payBaseActivity, millisInFuture, countDownInterval};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag marks interception; when it is clear, null is returned and normal
            // construction goes ahead.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                return context;
            }
        }
        return null;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        Interceptable interceptable = $ic;
        // A null $ic, or a null result from invokeV, means no hook handled the call, so the
        // default body runs.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // Zero records on the activity that the countdown has fully elapsed.
            PayBaseActivity.setRemainingMillis(this.payActivity, 0L);
            // While an earlier query is still pending, finishing does not send another one.
            if (PayBaseActivity.isQuerying(this.payActivity)) {
                StringBuilder sb = new StringBuilder();
                sb.append("######. onFinish. query return = ");
                sb.append(System.currentTimeMillis());
                return;
            }
            // The flag is set before execBean, so a callback arriving before the response sees a
            // query in flight and skips polling.
            PayBaseActivity.setQuerying(this.payActivity, true);
            PayBaseActivity.getQueryRequest(this.payActivity).setResponseCallback(this.payActivity);
            PayBaseActivity.getQueryRequest(this.payActivity).execBean();
            StringBuilder sb2 = new StringBuilder();
            sb2.append("######. onTick. query = ");
            sb2.append(System.currentTimeMillis());
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048577, this, millisUntilFinished) == null) {
            // The remaining time is stored before the querying check, so the activity holds the
            // latest value even on ticks that skip the poll.
            PayBaseActivity.setRemainingMillis(this.payActivity, millisUntilFinished);
            if (PayBaseActivity.isQuerying(this.payActivity)) {
                StringBuilder sb = new StringBuilder();
                sb.append("######. onTick. query return = ");
                sb.append(System.currentTimeMillis());
                return;
            }
            StringBuilder sb2 = new StringBuilder();
            sb2.append("######. onTick. query = ");
            sb2.append(System.currentTimeMillis());
            sb2.append(" , remain millis = ");
            sb2.append(millisUntilFinished);
            // Same order as onFinish: the flag is set first, then the callback, then the request
            // is executed.
            PayBaseActivity.setQuerying(this.payActivity, true);
            PayBaseActivity.getQueryRequest(this.payActivity).setResponseCallback(this.payActivity);
            PayBaseActivity.getQueryRequest(this.payActivity).execBean();
        }
    }
}
