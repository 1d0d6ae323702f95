/*
 * Handles the contact-support button on the user-id abnormal dialog. It logs the click and
 * dismisses dialog 69. It then opens the phone dialer with the support number, reports the outcome
 * to NewBindCardEntry, and finishes the activity without an animation. Every step uses the
 * activity's mAct context and its stored mDialogMsg.
 */
package com.baidu.wallet.newbindcard.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.newbindcard.NewBindCardEntry;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.BdWalletUtils;

public class NewBindCardMainActivity$13 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardMainActivity activity;

    public NewBindCardMainActivity$13(NewBindCardMainActivity activity) {
        Interceptable interceptable = $ic;
        // A Titan patch may take over construction.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = activity;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When bit 1 is set, the interceptor handles construction, and the activity field is
            // left unassigned by this code.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // The entire sequence below is skipped when a patch returns a non-null result from
        // invokeL.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            NewBindCardMainActivity.logClickEvent(this.activity, "click_user_id_abnormal_dialog", "点击联系客服");
            // The dialog is dismissed before the dialer starts, so it does not remain over the
            // activity when the user returns.
            WalletGlobalUtils.safeDismissDialog(this.activity.mAct, 69);
            // ACTION_DIAL only opens the dialer with the tel: number filled in. The user still has
            // to place the call.
            this.activity.mAct.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + BdWalletUtils.getKefuPhoneNum(this.activity.mAct))));
            // The callback receives result code "-2", the dialog message kept on the activity, and
            // false. It runs before the activity finishes.
            NewBindCardEntry.getInstance().newBindCardCallback("-2", this.activity.mDialogMsg, false);
            // Finishing the activity last means that, on this path, the bind-card flow ends as
            // soon as the dialer is opened.
            this.activity.finishWithoutAnim();
        }
    }
}
