/*
 * Sets or clears the secure window flag on the client's activity, depending on the boolean
 * captured at construction. The activity is looked up from the client's holder only when run
 * executes, not when the runnable is created. So the flag lands on whatever activity the holder
 * has at that moment.
 */
package com.baidu.wallet.lightapp.base;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.utils.BdWalletUtils;

public class SecureFlagRunnable implements Runnable {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappJsNativeClient client;
    /**
     * true adds the secure flag and false clears it.
     */
    public boolean secure;

    public SecureFlagRunnable(LightappJsNativeClient client, boolean secure) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{client, Boolean.valueOf(secure)};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, it handles construction and client and
            // secure stay unassigned here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.secure = secure;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null interceptor result means the flag change was handled there and is skipped.
        if (!(interceptable == null || interceptable.invokeV(1048576, this) == null)) {
            return;
        }
        if (this.secure) {
            BdWalletUtils.addFlagsSecure(LightappJsNativeClient.getActivityHolder(this.client).getActivity());
        } else {
            BdWalletUtils.clearFlagsSecure(LightappJsNativeClient.getActivityHolder(this.client).getActivity());
        }
    }
}
