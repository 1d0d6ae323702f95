/*
 * Runnable, meant to be posted for later, that copies a stored int into the footer menu's
 * visibility state unless that state is already 8 when it runs. Because the check happens at run
 * time, a menu that reached state 8 before the post fires keeps that state. The $ic and MagiRain
 * hooks can replace the run body.
 */
package com.baidu.chengpian.bdreader.menu;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class MenuDelayRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public BDReaderFooterMenu footerMenu;
    /**
     * Despite its name, run writes this value as the new visibility state; it is never used as a
     * time.
     */
    public int delay;

    public MenuDelayRunnable(BDReaderFooterMenu bDReaderFooterMenu, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Titan hotfix hook may replace the constructor body
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[2];
            newInitContext.initArgs = objArr;
            objArr[0] = bDReaderFooterMenu;
            // The int is boxed so the hook receives it in the same object array as the menu.
            objArr[1] = Integer.valueOf(i);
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
        this.delay = i;
    }

    @Override // java.lang.Runnable
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/menu/BDReaderFooterMenu$10", "run", "V", "")) {
                MagiRain.doElseIfBody();
            } else if (BDReaderFooterMenu.getVisibilityState(this.footerMenu) != 8) {
                BDReaderFooterMenu.setVisibilityState(this.footerMenu, this.delay);
            }
        }
    }
}
