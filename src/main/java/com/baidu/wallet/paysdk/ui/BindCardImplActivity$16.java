/*
 * Click listener for the confirm choice of the card-number check dialog. It logs confirmCardNo
 * with the captured value and dismisses dialog 33. Then, depending on the activity's current check
 * mode read through static accessors at click time, it may open the supported-bank list.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class BindCardImplActivity$16 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;
    public String val$value;

    public BindCardImplActivity$16(BindCardImplActivity bd, String str) {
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
            StatHelper.statServiceEvent("confirmCardNo", null, this.val$value);
            WalletGlobalUtils.safeDismissDialog(this.bindCardActivity, 33);
            // Mode 100027 forwards the activity's check flag as the second argument, and mode
            // 100028 always passes true. With any other mode, only the statistic and the dismissal
            // happen and no list opens.
            if (BindCardImplActivity.getCurrentCheckMode(this.bindCardActivity) == 100027) {
                BindCardImplActivity.openSupportBankList(this.bindCardActivity, BindCardImplActivity.getCheckFlag(this.bindCardActivity));
            } else if (BindCardImplActivity.getCurrentCheckMode(this.bindCardActivity) == 100028) {
                // For example, in mode 100028 the list opens with true even when getCheckFlag
                // would return false.
                BindCardImplActivity.openSupportBankList(this.bindCardActivity, true);
            }
        }
    }
}
