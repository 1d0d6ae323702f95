/*
 * Serves two callers, chosen by constructor: one built with a footer menu and one built with a
 * more-menu and an event. When menu is set, onError just logs and onSuccess hands the Boolean
 * response to BDReaderMoreMenu.handleDocPaySuccess, skipping the $ic and MagiRain hooks entirely.
 * Otherwise the footer path runs behind those hooks: true marks the menu verified and opens the
 * edit page, false opens it with its third flag set to true.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;

public class VipStatusCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set only by the first constructor; null in more-menu mode.
     */
    public BDReaderFooterMenu footerMenu;

    /**
     * Non-null only in more-menu mode, and the test both callbacks use to pick a path.
     */
    public BDReaderMoreMenu menu;

    /**
     * Passed along unchanged to handleDocPaySuccess in more-menu mode.
     */
    public Event event;

    public VipStatusCallback(BDReaderFooterMenu bDReaderFooterMenu) {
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
        this.footerMenu = bDReaderFooterMenu;
    }

    /**
     * No hook check here, so this constructor always assigns its fields, and footerMenu stays
     * null.
     */
    public VipStatusCallback(BDReaderMoreMenu bdReaderMoreMenu, Event event) {
        this.menu = bdReaderMoreMenu;
        this.event = event;
    }

    @Override // callback.ResponseCallback
    public void onError(int i, Object obj) {
        // In more-menu mode an error is only logged and the hooks are never consulted.
        if (menu != null) {
            Logger.d("userinfo", "error2----不是vip");
            return;
        }
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeIL(1048576, this, i, obj) == null) && MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i), obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$37", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override // callback.ResponseCallback
    public void onSuccess(int i, Object obj) {
        // The mode check comes first, so hooks installed for the footer path never see more-menu
        // responses.
        if (menu != null) {
            onMoreMenuSuccess(i, obj);
            return;
        }
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, i, obj) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(i), obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$37", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            } else if (((Boolean) obj).booleanValue()) {
                BDReaderFooterMenu.setVipVerified(this.footerMenu, true);
                // The two branches differ only in the third flag, false here and true in the else
                // branch.
                ServiceLocator.getInstance().getDocEditService().openDocEditPage(this.footerMenu.getContext(), false, false, "");
            } else {
                ServiceLocator.getInstance().getDocEditService().openDocEditPage(this.footerMenu.getContext(), false, true, "");
            }
        }
    }

    /**
     * The cast passes a null response through as null and throws only for a non-Boolean object;
     * status is ignored.
     */
    private void onMoreMenuSuccess(int statusCode, Object responseString){
        BDReaderMoreMenu.handleDocPaySuccess(menu,
                event, (Boolean) responseString);
    }
}
