/*
 * Handles the acknowledge button of the dialog shown after a card-check error, going by its event
 * key. It logs a statistics event and dismisses dialog id 12, with no retry or other follow-up.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardMainActivity$9 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient /* synthetic */ FieldHolder $fh;
    public /* synthetic */ NewBindCardMainActivity activity;

    public NewBindCardMainActivity$9(NewBindCardMainActivity newBindCardMainActivity) {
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
        // As in the other listeners, a non-null interceptor result replaces this body, so neither
        // the log nor the dismissal happens.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardMainActivity.logStatisticsEvent(this.activity, "new_card_check_err_click", "\u70b9\u51fbcard_check\u63a5\u53e3\u62a5\u9519\u5c55\u793a\u7684\u5f39\u7a97\u6211\u77e5\u9053\u4e86\u6309\u94ae");
            // Id 12 differs from the 32 that the protocol-dialog handlers use, so this click
            // closes a different dialog.
            WalletGlobalUtils.safeDismissDialog(this.activity, 12);
        }
    }
}
