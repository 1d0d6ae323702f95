/*
 * Handles the destruction of an activity watched through H5LifeCycleCallback on behalf of a
 * PayBaseActivity. It calls the inherited pop(), shows dialog 0 on the owner's mAct, then builds
 * request bean 619 and runs it with the owner as its response callback. The constructor stores the
 * owner and the destroy handler reads it.
 */
package com.baidu.wallet.paysdk.ui;

import android.app.Activity;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.PayBaseRequestBean;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.payresult.presenter.H5LifeCycleCallback;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class PayBaseActivity$28 extends H5LifeCycleCallback {
    /**
     * Static hook shared by every instance; while it is null, the constructor and the handler run
     * their plain bodies.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity activity;

    public PayBaseActivity$28(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            // When an interceptor is installed and sets bit 1 of the flag, it runs the constructor
            // body through invokeInitBody, and this return skips the assignment below.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.activity = payBaseActivity;
    }

    @Override // com.baidu.wallet.paysdk.payresult.presenter.H5LifeCycleCallback
    public void onActivityDestroyed(Activity activity) {
        Interceptable interceptable = $ic;
        // A non-null result from the interceptor means it handled the call, so the body runs only
        // with no interceptor or a null result.
        if (interceptable == null || interceptable.invokeL(1048576, this, activity) == null) {
            pop();
            WalletGlobalUtils.safeShowDialog(this.activity.mAct, 0, "");
            // The factory is asked for bean id 619 with the owner as context, and the cast assumes
            // that id yields a PayBaseRequestBean.
            PayBaseRequestBean payBaseRequestBean = (PayBaseRequestBean) PayBeanFactory.getInstance().getBean(this.activity, 619, "PayBaseActivity");
            // The callback is set before execBean so the response is routed to the owning
            // activity.
            payBaseRequestBean.setResponseCallback(this.activity);
            payBaseRequestBean.execBean();
        }
    }
}
