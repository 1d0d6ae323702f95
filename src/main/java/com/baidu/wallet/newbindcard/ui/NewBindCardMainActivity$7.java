/*
 * Handles a cancel click on the protocol dialog, going by its event key. It leaves the protocol
 * checkbox unticked, logs a statistics event and dismisses dialog id 32 through the activity.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardMainActivity$7 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public /* synthetic */ NewBindCardMainActivity activity;

    public NewBindCardMainActivity$7(NewBindCardMainActivity newBindCardMainActivity) {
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
        // If an installed interceptor returns non-null, none of the steps below run.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // Sets the box off explicitly rather than leaving it as it was; nothing proceeds from
            // here, unlike the confirm handler, which continues the flow.
            NewBindCardMainActivity.getProtocolCheckBox(this.activity).setChecked(false);
            NewBindCardMainActivity.logStatisticsEvent(this.activity, "new_click_protocol_dialog_cancel", "\u6ca1\u6709\u52fe\u9009\u534f\u8bae\uff0c\u5c55\u793a\u7684\u5f39\u7a97\uff0c\u70b9\u51fb\u53d6\u6d88\u6309\u94ae");
            // Dismisses through the global helper with id 32, the same id the confirm handler
            // dismisses.
            WalletGlobalUtils.safeDismissDialog(this.activity, 32);
        }
    }
}
