/*
 * Confirm listener of the quit-payment dialog. It records cancel statistics, dismisses the dialog
 * through WalletGlobalUtils, then reports a client cancel through PayCallBackManager. This order
 * means both statistics events are sent before the cancel callback runs. The listener keeps no
 * state of its own beyond the activity it was built with.
 */
package com.baidu.wallet.paysdk.ui;

import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.paysdk.PayCallBackManager;
import com.baidu.wallet.paysdk.storage.PayDataCache;
import com.quadalor.wallet.base.statistics.StatServiceEvent;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;
import com.quadalor.wallet.statistics.api.StatisticManager;
import com.quadalor.wallet.utils.StatHelper;

import java.util.HashMap;

public class PayBaseActivity$12 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public PayBaseActivity payActivity;

    public PayBaseActivity$12(PayBaseActivity payBaseActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{payBaseActivity};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.payActivity = payBaseActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, view) == null) {
            // std_pay_cancel is sent only when the payment did not come from the pre-cashier; the
            // detailed event below is sent in both cases.
            if (!PayDataCache.getInstance().isFromPreCashier()) {
                StatHelper.statServiceEvent("std_pay_cancel");
            }
            // Attributes for the confirm-click event; event_path joins a fixed prefix with the
            // same event constant that is passed as the event name below.
            HashMap hashMap = new HashMap();
            hashMap.put("hash_name", "输入密码页面");
            hashMap.put("hash", "paySDKPwdPayPage");
            hashMap.put("event_tag", "展示取消支付弹窗，点击确认");
            hashMap.put("page_name", "支付SDK收银台支付流程");
            hashMap.put("page_id", "paySDKCashDeshPay");
            hashMap.put("event_path", "paySDK_" + StatServiceEvent.EVENT_CLICK_CONFIRM_IN_QUIT_DIALOG);
            hashMap.put("event_mold", "paysdk_auto_action");
            StatisticManager.onEventWithValues(StatServiceEvent.EVENT_CLICK_CONFIRM_IN_QUIT_DIALOG, null, hashMap);
            WalletGlobalUtils.safeDismissDialog(this.payActivity, 18);
            // The string argument tags the place the cancel came from, so cancels from this dialog
            // can be told apart in the callback.
            PayCallBackManager.callBackClientCancel(this.payActivity, "PayBaseActivity.onPrepareDialog().1");
        }
    }
}
