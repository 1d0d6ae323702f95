/*
 * Handles a change-mobile pay choice. It logs the event and may close an SMS page. It then shows
 * dialog 0 and runs bean 15 from PayBeanFactory, with the current activity as the response
 * callback. When the cached bind request has mBindFrom 9 and the current screen is a
 * BindCardImplActivity, it stops before any request is made.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.CheckResultCallback;
import com.baidu.wallet.paysdk.beans.ConfigReadyCallback;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.datamodel.BindFastRequest;
import com.baidu.wallet.paysdk.storage.PayRequestCache;
import com.quadalor.wallet.core.BaseActivity;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.utils.StatHelper;

public class PayBaseActivity$22 implements CheckResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity this$0;

    public PayBaseActivity$22(PayBaseActivity payBaseActivity) {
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
        if (interceptable == null || interceptable.invokeLL(1048576, this, obj, obj2) == null) {
            StatHelper.statServiceEvent("change_mobile_pay", null);
            BindFastRequest bindFastRequest = (BindFastRequest) PayRequestCache.getInstance().getBeanRequestFromCache(PayRequestCache.BindCategory.Other.name());
            // Only mBindFrom 9 triggers the SMS close and the early return; any other value, or no
            // bind request, goes straight to the dialog and bean.
            if (bindFastRequest != null && bindFastRequest.mBindFrom == 9) {
                BaseActivity baseActivity = this.this$0.mAct;
                if (baseActivity instanceof WalletSmsActivity) {
                    baseActivity.finishWithoutAnim();
                }
                if (this.this$0.mAct instanceof BindCardImplActivity) {
                    return;
                }
            }
            WalletGlobalUtils.safeShowDialog(this.this$0.mAct, 0, "");
            // Bean 15 must be a ConfigReadyCallback, or this cast throws ClassCastException after
            // the dialog is already showing.
            ConfigReadyCallback configReadyCallback = (ConfigReadyCallback) PayBeanFactory.getInstance().getBean(this.this$0.mAct, 15, "PayBaseActivity");
            // The response callback is set before execBean, so the result of the request is
            // delivered to mAct.
            configReadyCallback.setResponseCallback(this.this$0.mAct);
            configReadyCallback.execBean();
        }
    }
}
