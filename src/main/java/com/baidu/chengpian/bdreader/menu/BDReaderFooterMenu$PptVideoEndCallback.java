/*
 * Chooses, from a Boolean answer to a request, whether the reader goes straight to sending to PC
 * or to the pay page tagged "ppt_video_end". A true result updates the one-sale view and calls
 * sendToPc with both flags false and an empty string. A false result opens the pay page and logs
 * event 7539 with isAuto set. Errors are ignored apart from the $ic and MagiRain hooks, and every
 * service call uses the Context of the footerMenu captured at construction.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;

public class BDReaderFooterMenu$PptVideoEndCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    /**
     * This follows the same early-return path as the other callbacks: if the interceptor takes
     * over initialization, footerMenu is not assigned here.
     */
    public BDReaderFooterMenu$PptVideoEndCallback(BDReaderFooterMenu footerMenu) {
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
        // The hooks are tried in order, and onError has no body of its own, so with no hook
        // handling the call a failed request leaves the menu untouched.
        if ((interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) && MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$31", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$31", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
            } else if ((Boolean) result) {
                // The one-sale view is updated before sendToPc is called.
                BDReaderFooterMenu.showOneSaleView(this.footerMenu, true);
                ServiceLocator.getInstance().getSendService().sendToPc(this.footerMenu.getContext(), false, false, "");
            } else {
                ServiceLocator.getInstance().getPayService().openPayPage(this.footerMenu.getContext(), "ppt_video_end", "ppt_video_end_click");
                // This event is logged only on the pay-page branch, after openPayPage returns.
                BdStatisticsService.getInstance().logEvent("7539", "act_id", "7539", "isAuto", Boolean.TRUE);
            }
        }
    }
}
