/*
 * Receives the result of a VIP check that the footer menu's action listener makes before sending a
 * document. A success carrying Boolean true retries trySendDoc with false and the VIP source tag.
 * Any other success value, and any error, opens the VIP page with that same tag as both arguments.
 * Both methods reach the menu's context and helpers through listener.footerMenu.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BDReaderFooterMenu$MenuActionListener$VipCheckCallback extends common.ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set by the constructor; both callbacks read footerMenu through it.
     */
    public MenuActionListener listener;

    public BDReaderFooterMenu$MenuActionListener$VipCheckCallback(MenuActionListener actionListener) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] initArgs = {actionListener};
            newInitContext.initArgs = initArgs;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // When the interceptor sets bit 1, it runs the init body itself and listener is left
            // unassigned.
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.listener = actionListener;
    }

    @Override // common.ResponseCallback
    public void onError(int code, Object obj) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or its invokeIL returns null.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, obj) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5$1", "onError", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            Logger.debug("-------------验证逻辑---------send---非vip-文档不是自己的--没有下载过");
            // An error is handled like a negative check result: the VIP page opens rather than the
            // send.
            services.ServiceLocator.getInstance().getVipService().openVipPage(this.listener.footerMenu.getContext(), "reader_template_send_open_vip", "reader_template_send_open_vip");
        }
    }

    @Override // common.ResponseCallback
    public void onSuccess(int code, Object obj) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, obj) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, obj}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$5$1", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Only a Boolean true passes; null, false or a value of any other type falls through
            // to the VIP page.
            if (obj instanceof Boolean && (Boolean) obj) {
                // Unlike the footer's direct send, this retry passes false and the VIP tag as its
                // source.
                BDReaderFooterMenu.trySendDoc(this.listener.footerMenu, false, "reader_template_send_open_vip");
                Logger.debug("-------------验证逻辑----2--send---非vip-文档不是自己的-之前下载过");
                return;
            }
            Logger.debug("-------------验证逻辑---3--send---非vip-文档不是自己的--没有下载过");
            services.ServiceLocator.getInstance().getVipService().openVipPage(this.listener.footerMenu.getContext(), "reader_template_send_open_vip", "reader_template_send_open_vip");
        }
    }
}
