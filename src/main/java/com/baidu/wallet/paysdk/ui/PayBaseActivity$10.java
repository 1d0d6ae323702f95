/*
 * Click handler that runs one of the guidance operations held in the owning PayBaseActivity's
 * mGuidance. It picks an operation index from how many operations there are and records the choice
 * through selectOperation. If that operation has an action, it then passes the operation and the
 * activity's mAct to that action.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.datamodel.ErrorContentResponse;

public class PayBaseActivity$10 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity payActivity;

    public PayBaseActivity$10(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{payBaseActivity};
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
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            PayBaseActivity payBaseActivity = this.payActivity;
            ErrorContentResponse.Operations[] operationsArr = payBaseActivity.mGuidance.operations;
            // With fewer than two operations there is nothing for this button to choose, so the
            // click is ignored.
            if (operationsArr.length < 2) {
                return;
            }
            // Three or more operations pick the first, and exactly two pick the second: length 3
            // gives index 0, length 2 gives index 1.
            int index = operationsArr.length >= 3 ? 0 : 1;
            PayBaseActivity.selectOperation(payBaseActivity, index);
            // An operation with no action still counts as selected, but nothing more is triggered.
            if (this.payActivity.mGuidance.operations[index].getAction() != null) {
                CheckResultCallback action = this.payActivity.mGuidance.operations[index].getAction();
                PayBaseActivity activity = this.payActivity;
                action.execute(activity.mGuidance.operations[index], activity.mAct);
            }
        }
    }
}
