/*
 * Refreshes the fragment's current item page when run. It holds only the fragment and does nothing
 * when no item fragment is current, so it can be posted before one exists.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$PresenterTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Read at run time, so the refresh targets whichever item fragment is current then, not the
     * one current when the task was made.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$PresenterTask(FindDocH5Fragment findDocH5Fragment) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = findDocH5Fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int initFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = findDocH5Fragment;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // A non-null invokeV result from $ic, or true from MagiRain.interceptMethod, skips the
        // refresh.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$16", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            if (this.fragment.currentItemFragment != null) {
                this.fragment.currentItemFragment.refreshPage();
            }
        }
    }
}
