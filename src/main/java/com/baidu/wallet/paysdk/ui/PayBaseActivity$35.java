/*
 * Cancel listener for dialog 35: it records the click under a fixed escaped literal label and
 * closes the dialog through PayBaseActivity.cancelDialog, leaving the activity open in every case.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class PayBaseActivity$35 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$35(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // An interceptor that sets bit 1 of the flag runs the constructor body itself, and
            // activity stays unassigned here.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = payBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The body runs only when there is no interceptor or the interceptor returns null.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.activity.addDoPayorCheckCardStatistics("\u53d6\u6d88");
            // Unlike the dialog-34 cancel listener, no subclass check is made and nothing is
            // finished.
            PayBaseActivity.cancelDialog(this.activity, 35);
        }
    }
}
