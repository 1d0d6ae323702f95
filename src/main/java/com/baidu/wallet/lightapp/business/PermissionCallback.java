/*
 * Reacts to the outcome of a contacts-permission request made for a light-app caller. If every
 * permission was granted, it checks READ_CONTACTS through PermissionManager with request code 243.
 * It calls LightappBusinessClient.pickContact with the stored callbackId only when that check
 * returns false. Otherwise it feeds the client's onRequestPermissionsResult a READ_CONTACTS result
 * of -1, so the refusal goes through the client's own permission handling.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.apollon.permission.PermissionManager;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.core.utils.BaiduWalletUtils;

public class PermissionCallback implements BaiduWalletUtils.IRequestPermissionCallBack {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    /**
     * Identifies the light-app call that the picked contact is sent back to.
     */
    public String callbackId;

    public PermissionCallback(LightappBusinessClient lightappBusinessClient, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, str};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.client = lightappBusinessClient;
        this.callbackId = str;
    }

    @Override // com.baidu.wallet.core.utils.BaiduWalletUtils.IRequestPermissionCallBack
    public void isAllAgree(Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, bool) == null) {
            // bool is unboxed here, so a null argument throws NullPointerException.
            if (bool.booleanValue()) {
                if (!PermissionManager.checkCallingOrSelfPermission(this.client.getActivity(), new String[]{"android.permission.READ_CONTACTS"}, 243)) {
                    LightappBusinessClient.pickContact(this.client, this.callbackId);
                    return;
                }
                return;
            }
            this.client.onRequestPermissionsResult("", 243, new String[]{"android.permission.READ_CONTACTS"}, new int[]{-1});
        }
    }

    @Override
    public void isShow(String str, Boolean bool) {
        // isShow and requestResult do nothing unless an interceptor is installed, in which case
        // the call is handed to it.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048577, this, str, bool);
        }
    }

    @Override
    public void requestResult(String str, Boolean bool) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            interceptable.invokeLL(1048578, this, str, bool);
        }
    }
}
