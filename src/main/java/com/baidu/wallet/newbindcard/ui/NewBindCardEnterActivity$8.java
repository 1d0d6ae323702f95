/*
 * Contact-support handler. It logs an event, dismisses the dialog with id 68, opens the phone
 * dialer with the support number from BdWalletUtils.getKefuPhoneNum, then calls onBackPressed on
 * the activity. The dial intent is started from the activity's mAct field, while the dismissal
 * uses the activity itself.
 */
package com.baidu.wallet.newbindcard.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.BdWalletUtils;

public class NewBindCardEnterActivity$8 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$8(NewBindCardEnterActivity newBindCardEnterActivity) {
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
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.this$0.newBindCardEventEndWithValues("click_show_user_id_confirm_kefu", "点击联系客服");
            // The dialog is dismissed before the dialer starts.
            WalletGlobalUtils.safeDismissDialog(this.this$0, 68);
            // ACTION_DIAL only fills the dialer with the number and the user still places the
            // call; the tel: prefix gives the Uri the telephone scheme.
            this.this$0.mAct.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + BdWalletUtils.getKefuPhoneNum(this.this$0.mAct))));
            // Back is pressed after the dialer has been launched.
            this.this$0.onBackPressed();
        }
    }
}
