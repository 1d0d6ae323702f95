/*
 * Click handler that logs an event whose key refers to an unsupported card and a card change. It
 * then dismisses the activity's dialog with id 3, the same id NewBindCardEnterActivity$2
 * dismisses. Unlike that handler, it leaves the bank-list-shown flag untouched. The enclosing
 * activity is held in this$0, and the hotfix interceptor $ic gets the first chance at each click.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardEnterActivity$3 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$3(NewBindCardEnterActivity newBindCardEnterActivity) {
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
        // The event and the dismissal both run only when $ic is absent or returns null for the
        // click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.this$0.newBindCardEventEndWithValues("new_not_support_change_card", "展示不支持该卡的弹窗，点击更换卡");
            WalletGlobalUtils.safeDismissDialog(this.this$0, 3);
        }
    }
}
