/*
 * Closes the guidance dialog. It logs click_close_guidance_dialog and dismisses dialog 53 on the
 * outer activity's mAct, with no further navigation.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$26 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Outer activity; only its mAct is used, as the host of the dialog.
     */
    public PayBaseActivity this$0;

    public PayBaseActivity$26(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = payBaseActivity;
    }

    @Override // com.baidu.wallet.paysdk.beans.CheckResultCallback
    public void onResult(Object obj, Object obj2) {
        Interceptable interceptable = $ic;
        // A non-null result from the hook's invokeLL skips both the logging and the dismissal.
        if (interceptable == null || interceptable.invokeLL(1048576, this, obj, obj2) == null) {
            StatHelper.statServiceEvent("click_close_guidance_dialog");
            // Dialog 53 is the same id that PayBaseActivity$24 and $25 dismiss before they jump.
            WalletGlobalUtils.safeDismissDialog(this.this$0.mAct, 53);
        }
    }
}
