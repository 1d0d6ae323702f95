/*
 * Handles the button that confirms the shown identity is the user's own. It logs the event,
 * dismisses the dialog with id 68 from mAct, and shows a dialog with id -2. It then gets a bean
 * from PayBeanFactory with id 623, executes it, and registers the enclosing activity as its
 * response callback. The result of that request therefore comes back through the activity.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.beans.PayBeanFactory;
import com.baidu.wallet.paysdk.beans.CardInfoRequestBean;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardEnterActivity$9 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$9(NewBindCardEnterActivity newBindCardEnterActivity) {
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
            this.this$0.newBindCardEventEndWithValues("click_show_user_id_confirm_ok", "点击信息是本人");
            // Unlike NewBindCardEnterActivity$8, which dismisses id 68 through the activity, this
            // passes mAct.
            WalletGlobalUtils.safeDismissDialog(this.this$0.mAct, 68);
            WalletGlobalUtils.safeShowDialog(this.this$0.mAct, -2, "");
            // The cast assumes the factory returns a CardInfoRequestBean for id 623; any other
            // type would throw ClassCastException here.
            CardInfoRequestBean bean = (CardInfoRequestBean) PayBeanFactory.getInstance().getBean(this.this$0.mAct, 623, "NewBindCardEnterActivity");
            bean.execBean();
            bean.setResponseCallback(this.this$0);
        }
    }
}
