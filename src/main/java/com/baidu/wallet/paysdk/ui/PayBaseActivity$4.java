/*
 * Close listener for dialog 57: it reports close_quota_dialog through StatHelper and dismisses
 * that dialog on the owner's mAct. It touches no payment state, so closing it only removes the
 * dialog.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$4 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$4(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When an interceptor sets bit 1 of the flag, it runs the constructor body and this
            // return skips the assignment below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = payBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        // A non-null interceptor result skips the body.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            StatHelper.statServiceEvent("close_quota_dialog");
            // The dialog is dismissed through the owner's mAct field, like the dialog-64
            // listeners, rather than through the listener's activity reference.
            WalletGlobalUtils.safeDismissDialog(this.activity.mAct, 57);
        }
    }
}
