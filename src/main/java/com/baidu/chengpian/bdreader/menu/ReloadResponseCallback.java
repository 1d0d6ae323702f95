/*
 * Handles the answer to a reload request for a footer menu and keeps the two item lists that
 * belong to that request. The lists wait here until an answer of "0" arrives. A
 * DelayedReloadRunnable is then posted to the main thread and hands them to applyReloadResult. The
 * loading state is cleared before that post is made.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

import common.ResponseCallback;
import ReaderServices.MainThreadHandler;

public class ReloadResponseCallback extends ResponseCallback {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Stored by reference from the constructor and read later by DelayedReloadRunnable.
     */
    public List firstList;
    public BDReaderFooterMenu footerMenu;
    public List secondList;

    public ReloadResponseCallback(BDReaderFooterMenu bDReaderFooterMenu, List firstItems, List secondItems) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] os = new Object[3];
            context.initArgs = os;
            os[0] = bDReaderFooterMenu;
            os[1] = firstItems;
            os[2] = secondItems;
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
        this.firstList = firstItems;
        this.secondList = secondItems;
    }

    @Override // requests.ResponseCallback
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        // invokeIL receives the int code as well, but the body below never reads code.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), result},
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$24", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // "1" leaves the state untouched; "0" also schedules a delayed reload
            if (!"1".equals(result)) {
                // Reached by any result other than "1", including null or a non-String. equals is
                // called on the literal, so a null result does not throw.
                BDReaderFooterMenu.setLoadingState(this.footerMenu, false);
                if ("0".equals(result)) {
                    // Waits 300 ms; the runnable reads the lists from this callback when it fires.
                    MainThreadHandler.postDelayed(new DelayedReloadRunnable(this), 300L);
                }
            }
        }
    }
}
