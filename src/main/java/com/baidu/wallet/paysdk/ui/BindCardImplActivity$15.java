/*
 * Click listener for the modify choice of the card check dialog. It sends a service statistic
 * carrying the value captured at construction, then dismisses dialog 33. It does nothing further,
 * unlike BindCardImplActivity$16, which dismisses the same dialog id and may open the bank list.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class BindCardImplActivity$15 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    /**
     * val$value is fixed when the listener is built, and each click reports that same string.
     */
    public String val$value;

    public BindCardImplActivity$15(BindCardImplActivity bd, String str) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd, str};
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
        this.val$value = str;
    }

    @Override
    public void onClick(View v) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The second argument is always null here, so only the event name and val$value vary
            // between calls.
            StatHelper.statServiceEvent("bind_card_check_dialog_modify", null, this.val$value);
            WalletGlobalUtils.safeDismissDialog(this.bindCardActivity, 33);
        }
    }
}
