/*
 * Handles the answer to a true/false check raised from a retention dialog on the footer menu. True
 * calls setVipVerified(true) on the menu and opens the document edit page with an empty tag. False
 * opens the VIP pay page through the pay service, passing the literal source
 * "retention_vip_dialog" and the code "131". onError does nothing unless a hook handles it, and
 * both methods let $ic and then MagiRain take over first.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;

public class RetentionVipCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Supplies the context for whichever page onSuccess opens.
     */
    public BDReaderFooterMenu footerMenu;

    public RetentionVipCallback(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {bDReaderFooterMenu};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i2 = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        // Only set when no hook claimed the constructor.
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // callback.ResponseCallback
    public void onError(int i, Object obj) {
        Interceptable interceptable = $ic;
        // An error leaves the user where they are, with no page opened.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, i, obj) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i), obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$36", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // callback.ResponseCallback
    public void onSuccess(int i, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, obj) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i), obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$36", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            } else if (((Boolean) obj).booleanValue()) {
                // The verified flag is set before the edit page opens, so the menu already holds
                // it when the page appears.
                BDReaderFooterMenu.setVipVerified(this.footerMenu, true);
                ServiceLocator.getInstance().getDocEditService().openDocEditPage(this.footerMenu.getContext(), false, false, "");
            } else {
                // Both string arguments are fixed literals, so every false answer from this dialog
                // is reported the same way.
                ServiceLocator.getInstance().getPayService().openVipPayPage(this.footerMenu.getContext(), "retention_vip_dialog", "131");
            }
        }
    }
}
