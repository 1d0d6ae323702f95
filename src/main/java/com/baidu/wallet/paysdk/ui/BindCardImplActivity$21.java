/*
 * Router callback that logs only one case. For result code 5 it records an sdk_router_error
 * statistic with the code and a provider/action pair, and every other code is ignored. The map
 * argument is never read, and neither is the stored activity.
 */
package com.baidu.wallet.paysdk.ui;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.router.RouterCallback;
import com.quadalor.wallet.statistics.api.StatisticManager;

import java.util.HashMap;

public class BindCardImplActivity$21 implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BindCardImplActivity bindCardActivity;

    public BindCardImplActivity$21(BindCardImplActivity bd) {
        // Titan hotfix hook: a patch may take over the constructor body.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            context.initArgs = new Object[]{bd};
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.bindCardActivity = bd;
    }

    @Override
    public void onResult(int code, HashMap map) {
        // Runs only when no Titan patch handles the call.
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, map) == null) {
            // Any code other than 5 returns without logging; for example, code 0 does nothing.
            if (code == 5) {
                HashMap<String, String> tmpMap = new HashMap<>();
                tmpMap.put("provider", "bankcarddetection");
                tmpMap.put("action", "clearcallback");
                // values() passes only the two strings, bankcarddetection and clearcallback, not
                // their keys, and HashMap does not fix the order in which they appear.
                StatisticManager.onEventEndWithValues("sdk_router_error", code, tmpMap.values());
            }
        }
    }
}
