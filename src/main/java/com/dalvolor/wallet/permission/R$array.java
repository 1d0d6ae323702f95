/*
 * Maps the single array resource name wallet_base_safeguard_tips to its identifier, read from
 * R.array when this class initializes. The private constructor defers to the interceptor in $ic
 * when one is set.
 */
package com.dalvolor.wallet.permission;

import com.dalvolor.wallet.permission.R;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public final class R$array {
    public static Interceptable $ic = null;
    public static int wallet_base_safeguard_tips = R.array.wallet_base_safeguard_tips;
    public transient FieldHolder $fh;

    private R$array() {
        // Titan hotfix hook: an installed interceptor may take over construction.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // For example, a flag of 2 leaves bit 0 clear, so no body call is made and
            // construction ends with nothing done.
            if ((flag & 1) != 0) {
                int secondBit = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
