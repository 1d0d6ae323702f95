/*
 * Handles the acknowledge button of a dialog whose event key refers to a card-info error. It logs
 * a stat event through the activity's newBindCardEventEndWithValues and dismisses the dialog with
 * id 12. Nothing else in the activity changes here, so no retry and no field reset follow the
 * click. The activity is held in this$0, and the hotfix interceptor $ic may consume the click
 * first.
 */
package com.baidu.wallet.newbindcard.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

public class NewBindCardEnterActivity$6 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$6(NewBindCardEnterActivity newBindCardEnterActivity) {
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
        // With an interceptor that returns non-null, the dialog stays open unless the interceptor
        // closes it.
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            this.this$0.newBindCardEventEndWithValues("new_card_info_err_click", "点击card_info接口报错展示的弹窗我知道了按钮");
            WalletGlobalUtils.safeDismissDialog(this.this$0, 12);
        }
    }
}
