/*
 * Finishes a send-to-PC request for one index of the footer menu. A true result and any error both
 * lead to the same sendToPc call with default flags, so a failed request still tries to send. A
 * false result opens the pay page with a string looked up from the menu for the stored index. The
 * only state is the footerMenu and index fixed at construction, and the $ic interceptor and
 * MagiRain may take over any call before this logic runs.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;

public class BDReaderFooterMenu$SendToPcByIndexCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;
    public int index;

    /**
     * The index is not checked here. It is only passed to sendToPcActionByIndex on the false
     * branch.
     */
    public BDReaderFooterMenu$SendToPcByIndexCallback(BDReaderFooterMenu footerMenu, int index) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {footerMenu, index};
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
        this.index = index;
    }

    @Override
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, error}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$32", "onError", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // On error the same sendToPc call as the true branch runs, so the user still gets a
            // send attempt.
            ServiceLocator.getInstance().getSendService().sendToPc(this.footerMenu.getContext(), false, false, "");
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result}, "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$32", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // result must be a non-null Boolean. Anything else throws before either branch runs.
            if ((Boolean) result) {
                ServiceLocator.getInstance().getSendService().sendToPc(this.footerMenu.getContext(), false, false, "");
            } else {
                // sendToPcActionByIndex is called twice with the same arguments, and its result
                // fills both string parameters of openPayPage. For example, index 2 passes the
                // string returned for 2 into both slots.
                ServiceLocator.getInstance().getPayService().openPayPage(this.footerMenu.getContext(), BDReaderFooterMenu.sendToPcActionByIndex(this.footerMenu, this.index), BDReaderFooterMenu.sendToPcActionByIndex(this.footerMenu, this.index));
            }
        }
    }
}
