/*
 * Click listener that logs the choice of another payment method from the card step and then
 * dismisses dialog 3 of the activity. BindCardImplActivity$13 dismisses the same dialog id and
 * goes on to open the bank list, but this listener stops after the dismissal.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;

public class BindCardImplActivity$14 implements View.OnClickListener {
    /**
     * A single static $ic serves every instance, so a patch installed there changes all listeners
     * of this class at once.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$14(BindCardImplActivity bd) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd};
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
    }

    @Override
    public void onClick(View v) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, v) == null) {
            // The event is sent before the dismissal is attempted.
            StatisticManager.onEvent("selectOtherPayTypeFromCard");
            WalletGlobalUtils.safeDismissDialog(this.bindCardActivity, 3);
        }
    }
}
