/*
 * Handles the answer to a service request made from a footer menu. On a true result it makes the
 * one-sale view visible, records success in ReaderState.lastResultSuccess and launches through the
 * router service. On a false result it shows the menu's load error. The error callback makes the
 * same launch call, so error and success both end in a launch while false does not.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import common.ResponseCallback;
import services.ServiceLocator;
import state.ReaderState;

public class ServiceResponseCallback extends ResponseCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;

    public ServiceResponseCallback(BDReaderFooterMenu bDReaderFooterMenu) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = bDReaderFooterMenu;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.footerMenu = bDReaderFooterMenu;
    }

    @Override // requests.ResponseCallback
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // Written as an early return, but the rule is the same as elsewhere: a non-null answer
        // from the interceptor ends the call.
        if (interceptable != null && interceptable.invokeIL(1048576, this, code, error) != null) {
            return;
        }
        if (MagiRain.interceptMethod(this, new Object[]{code, error},
                "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$29", "onError", "V", "ILjava/lang/Object;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // Same launch arguments as the success path, but neither the one-sale flag nor
        // lastResultSuccess is set.
        ServiceLocator.getInstance().getRouterService().launch(this.footerMenu.getContext(), false, true, "");
    }

    @Override // requests.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{code, result},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$29", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // result must be a Boolean. Null throws NullPointerException and any other type throws
            // ClassCastException.
            if (((Boolean) result).booleanValue()) {
                BDReaderFooterMenu.setOneSaleVisible(this.footerMenu, true);
                // A static field, so the success is visible through ReaderState as a whole, not
                // just to this menu.
                ReaderState.lastResultSuccess = true;
                // The launch comes after both state updates, so anything it starts already sees
                // them set.
                ServiceLocator.getInstance().getRouterService().launch(this.footerMenu.getContext(), false, true, "");
                return;
            }
            BDReaderFooterMenu.showLoadError(this.footerMenu);
        }
    }
}
