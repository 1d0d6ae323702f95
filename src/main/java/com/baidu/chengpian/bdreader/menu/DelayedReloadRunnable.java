/*
 * Applies the two item lists held by a ReloadResponseCallback to that callback's footer menu.
 * ReloadResponseCallback posts it to the main thread after a "0" answer. The lists and the menu
 * are read from the callback when run executes, not when the runnable is built. Any change made to
 * those fields in the meantime is therefore picked up.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class DelayedReloadRunnable implements Runnable {

    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * The callback that created this runnable; its footerMenu, firstList and secondList supply
     * every input to run.
     */
    public ReloadResponseCallback owner;

    public DelayedReloadRunnable(ReloadResponseCallback reloadResponseCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = reloadResponseCallback;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.owner = reloadResponseCallback;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        // As in the other handlers, a non-null answer from the interceptor ends the call before
        // any work is done.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$24$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            ReloadResponseCallback reloadResponseCallback = this.owner;
            // Both lists are passed in the order the callback stored them, first then second.
            reloadResponseCallback.footerMenu.applyReloadResult(reloadResponseCallback.firstList, reloadResponseCallback.secondList);
        }
    }
}
