/*
 * Closes the activity's dialog with id 67 after logging a close event. How it logs depends on the
 * sp_no held by the PrecashierModifyPayTypeManager singleton. With an empty or null sp_no, the
 * event goes through the activity's own newBindCardEventEndWithValues. Otherwise it goes straight
 * to NewBindCardStat.onEventWithValues with a one-entry map carrying sp_no. Both paths use the
 * same event key, so only the attached values and the reporting route differ.
 */
package com.baidu.wallet.newbindcard.ui;

import android.text.TextUtils;
import android.view.View;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.newbindcard.stat.NewBindCardStat;
import com.baidu.wallet.paysdk.precashier.PrecashierModifyPayTypeManager;
import com.quadalor.wallet.core.utils.WalletGlobalUtils;

import java.util.HashMap;
import java.util.Map;

public class NewBindCardEnterActivity$7 implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public NewBindCardEnterActivity this$0;

    public NewBindCardEnterActivity$7(NewBindCardEnterActivity newBindCardEnterActivity) {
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
            PrecashierModifyPayTypeManager instance = PrecashierModifyPayTypeManager.getInstance();
            String spNo = instance.getSpNo();
            // TextUtils.isEmpty is true for both null and "", so either case sends the event
            // without sp_no.
            if (TextUtils.isEmpty(spNo)) {
                this.this$0.newBindCardEventEndWithValues("close_marketing_dialog", "关闭营销弹窗");
            } else {
                // A new map is built on each click; for example, sp_no "1001" yields {sp_no=1001},
                // sent with the fixed page tag.
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("sp_no", spNo);
                NewBindCardStat.onEventWithValues("close_marketing_dialog", hashMap, "入口", "paySDKInitiativeBindCardEnter", "关闭营销弹窗");
            }
            // Dismissal follows both logging paths.
            WalletGlobalUtils.safeDismissDialog(this.this$0, 67);
        }
    }
}
