/*
 * Switches the fragment's ViewPager to a given page when run, without animation. The position is
 * fixed when the task is created, but the ViewPager is looked up only at run time.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$TabSelectTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FindDocH5Fragment fragment;
    /**
     * Page index passed unchanged to setCurrentItem.
     */
    public int position;

    public FindDocH5Fragment$TabSelectTask(FindDocH5Fragment findDocH5Fragment, int position) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            Object[] args = new Object[2];
            context.initArgs = args;
            args[0] = findDocH5Fragment;
            args[1] = position;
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
        this.position = position;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$19", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // false turns off smooth scrolling, so the page changes in one step instead of
            // sliding.
            this.fragment.viewPager.setCurrentItem(this.position, false);
        }
    }
}
