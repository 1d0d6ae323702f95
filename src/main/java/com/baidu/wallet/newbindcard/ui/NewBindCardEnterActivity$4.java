/*
 * Handles the modify button of the check dialog: it logs a stat event through NewBindCardStat,
 * then dismisses the activity's dialog with id 33. The event uses the same page tag and shared
 * extras as the other submit events. The handler changes no activity field, so the entered card
 * number stays as it was. NewBindCardEnterActivity$5 handles the confirm button of the same dialog
 * id.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.newbindcard.stat.NewBindCardStat;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardEnterActivity$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$4(NewBindCardEnterActivity newBindCardEnterActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // The hotfix runtime may take over construction
            InitContext initContext = TitanRuntime.newInitContext();
            (initContext.initArgs = new Object[1])[0] = newBindCardEnterActivity;
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.this$0 = newBindCardEnterActivity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips both the stat event and the dismissal.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardStat.onEvent("new_bind_card_check_dialog_modify", "入口", "paySDKInitiativeBindCardEnter", "输完卡号点击提交卡号后展示的弹窗，点击修改卡号按钮", NewBindCardStat.getStatTag(), NewBindCardStat.getStatExtra());
            WalletGlobalUtils.safeDismissDialog(this.this$0, 33);
        }
    }
}
