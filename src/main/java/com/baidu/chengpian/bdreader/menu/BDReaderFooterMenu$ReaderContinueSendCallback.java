/*
 * Continues a send-to-PC action once a request answers with a Boolean. True calls sendToPc with
 * its second flag set, and false opens the pay page tagged "reader_continue_send". Unlike the
 * PPT-video callback it neither updates the one-sale view nor logs statistics, and errors pass
 * silently. The $ic interceptor and then MagiRain can take over any call, and the footerMenu
 * captured at construction supplies the Context for every service call.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;

public class BDReaderFooterMenu$ReaderContinueSendCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    /**
     * When the interceptor handles initialization, the constructor returns before footerMenu is
     * assigned.
     */
    public BDReaderFooterMenu$ReaderContinueSendCallback(BDReaderFooterMenu footerMenu) {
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
        // onError does nothing beyond the hook checks, so a failed request neither sends nor opens
        // a pay page.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$33", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$33", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            } else if ((Boolean) result) {
                // This differs from the sibling send callbacks only in passing true as the second
                // flag.
                ServiceLocator.getInstance().getSendService().sendToPc(this.footerMenu.getContext(), false, true, "");
            } else {
                ServiceLocator.getInstance().getPayService().openPayPage(this.footerMenu.getContext(), "reader_continue_send", "reader_continue_send_click");
            }
        }
    }
}
