/*
 * Handles a click that records an analytics event, dismisses the activity's dialog with id 3 and
 * clears the activity's bank-list-shown flag through a static setter. Like the other listeners
 * here, it keeps the enclosing activity in this$0. It lets the hotfix interceptor $ic handle the
 * click first when one is installed.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardEnterActivity$2 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$2(NewBindCardEnterActivity newBindCardEnterActivity) {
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
        // The local body runs only when no interceptor is set or when invokeL returns null for
        // this click.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.this$0.newBindCardEventEndWithValues("new_click_support_bank", "点击查看支持的银行");
            WalletGlobalUtils.safeDismissDialog(this.this$0, 3);
            // NewBindCardEnterActivity$5 sets this same flag to true when the stored error code is
            // 100028; this handler resets it to false.
            NewBindCardEnterActivity.setBankListShown(this.this$0, false);
        }
    }
}
