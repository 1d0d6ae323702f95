/*
 * Click listener for the cancel button of a PromptDialog. It runs three steps in order: it tells
 * the activity the bind was cancelled, dismisses the dialog it was given, and reports a client
 * cancel to PayCallBackManager with the activity and a call-site label.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.PayCallBackManager;
import com.quadalor.wallet.base.widget.dialog.PromptDialog;

public class BindCardImplActivity$20 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    /**
     * val$dialog is the dialog passed in at construction, not one looked up from the activity, and
     * it is the only dialog this listener closes.
     */
    public PromptDialog val$dialog;

    public BindCardImplActivity$20(BindCardImplActivity bd, PromptDialog pd) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd, pd};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.bindCardActivity = bd;
        this.val$dialog = pd;
    }

    @Override
    public void onClick(View v) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            BindCardImplActivity.onBindCardCancel(this.bindCardActivity);
            this.val$dialog.dismiss();
            // The label string is passed unchanged to callBackClientCancel alongside the activity.
            PayCallBackManager.callBackClientCancel(this.bindCardActivity, "BindCardImplActivity.onPrepareDialog().1");
        }
    }
}
