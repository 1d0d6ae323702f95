/*
 * Resolves the bottom-bar send-to-PC action from a Boolean answer. True updates the one-sale view
 * and calls sendToPc, and false opens the pay page with the fixed
 * "reader_bottom_send_to_pc_extend" tag. Errors are dropped after the hook checks. As in the
 * sibling callbacks, the $ic interceptor and then MagiRain can take over any call, and the only
 * state is the footerMenu whose Context every service call uses.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;

public class BDReaderFooterMenu$SendToPcCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    /**
     * If the interceptor runs the initialization body instead, this constructor returns without
     * setting footerMenu.
     */
    public BDReaderFooterMenu$SendToPcCallback(BDReaderFooterMenu footerMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {footerMenu};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.footerMenu = footerMenu;
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // With no hook taking the call, onError has no effect, so this class gives no feedback on
        // errors.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$30", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$30", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // result must be a non-null Boolean. Null fails on unboxing, and any other type throws
            // ClassCastException.
            if ((Boolean) result) {
                // As in the PPT-video callback, the one-sale view is set to true before sendToPc
                // is called.
                BDReaderFooterMenu.showOneSaleView(this.footerMenu, true);
                ServiceLocator.getInstance().getSendService().sendToPc(this.footerMenu.getContext(), false, false, "");
                // The early return keeps the pay page from opening after a successful send.
                return;
            }
            // The same fixed tag fills both string parameters of openPayPage.
            ServiceLocator.getInstance().getPayService().openPayPage(this.footerMenu.getContext(), "reader_bottom_send_to_pc_extend", "reader_bottom_send_to_pc_extend");
        }
    }
}
