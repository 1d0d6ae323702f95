/*
 * Reports EVENT_CLICK_CANCEL_IN_QUIT_DIALOG when its view is clicked. It sends a fixed attribute
 * map to StatisticManager and then dismisses dialog 18 on the outer activity. No state is kept
 * between clicks beyond the reference to this$0.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.quadalor.wallet.base.statistics.StatServiceEvent;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;

import java.util.HashMap;
import java.util.Map;

public class PayBaseActivity$23 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Outer activity, used here only as the host whose dialog 18 is dismissed.
     */
    public PayBaseActivity this$0;

    public PayBaseActivity$23(PayBaseActivity payBaseActivity) {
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

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // A fresh map is built on each click, so no attributes carry over between events;
            // every value is a fixed string except event_path.
            Map map = new HashMap();
            map.put("hash_name", "\u8f93\u5165\u5bc6\u7801\u9875\u9762");
            map.put("hash", "paySDKPwdPayPage");
            map.put("event_tag", "\u5c55\u793a\u53d6\u6d88\u652f\u4ed8\u5f39\u7a97\uff0c\u70b9\u51fb\u53d6\u6d88");
            map.put("page_name", "\u652f\u4ed8SDK\u6536\u94f6\u53f0\u652f\u4ed8\u6d41\u7a0b");
            map.put("page_id", "paySDKCashDeshPay");
            // event_path is the event constant with paySDK_ in front; for a constant X the value
            // is paySDK_X.
            map.put("event_path", "paySDK_" + StatServiceEvent.EVENT_CLICK_CANCEL_IN_QUIT_DIALOG);
            map.put("event_mold", "paysdk_auto_action");
            StatisticManager.onEventWithValues(StatServiceEvent.EVENT_CLICK_CANCEL_IN_QUIT_DIALOG, null, map);
            // Logging happens before the dismissal, and this call passes this$0 itself rather than
            // this$0.mAct.
            WalletGlobalUtils.safeDismissDialog(this.this$0, 18);
        }
    }
}
