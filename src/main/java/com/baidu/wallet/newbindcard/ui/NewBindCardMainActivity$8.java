/*
 * Handles a confirm click on the protocol dialog. It ticks the protocol checkbox for the user,
 * logs a statistics event, dismisses dialog id 32 and then resumes the activity's flow through
 * continueAfterProtocolAgreed.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardMainActivity$8 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public /* synthetic */ NewBindCardMainActivity activity;

    public NewBindCardMainActivity$8(NewBindCardMainActivity newBindCardMainActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {newBindCardMainActivity};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int mode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.activity = newBindCardMainActivity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result replaces this whole body, so the box is not ticked and the
        // flow does not resume.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // The box is ticked before the flow resumes, so continueAfterProtocolAgreed finds it
            // checked if it reads it.
            NewBindCardMainActivity.getProtocolCheckBox(this.activity).setChecked(true);
            NewBindCardMainActivity.logStatisticsEvent(this.activity, "new_click_protocol_dialog_comit", "\u6ca1\u6709\u52fe\u9009\u534f\u8bae\uff0c\u5c55\u793a\u7684\u5f39\u7a97\uff0c\u70b9\u51fb\u5df2\u786e\u8ba4\u540c\u610f\u6309\u94ae");
            // The dialog is dismissed before continuing, using the same id 32 as the cancel
            // handler.
            WalletGlobalUtils.safeDismissDialog(this.activity, 32);
            // Of the two protocol-dialog buttons, only this one moves the flow forward.
            NewBindCardMainActivity.continueAfterProtocolAgreed(this.activity);
        }
    }
}
