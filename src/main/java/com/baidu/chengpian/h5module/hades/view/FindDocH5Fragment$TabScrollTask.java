/*
 * Scrolls the fragment's tab strip so the tab at a given position comes into view. When run, it
 * jumps straight back to the start for position 0 if the strip is scrolled; otherwise it asks the
 * strip to scroll to that tab with scrollToPositon.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$TabScrollTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public FindDocH5Fragment fragment;
    /**
     * Tab index fixed when the task is created.
     */
    public int position;

    public FindDocH5Fragment$TabScrollTask(FindDocH5Fragment findDocH5Fragment, int position) {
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
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$20", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Example: position 0 with scrollX 120 sets scrollX to 0 directly, while position 0
            // with scrollX already 0, or any other position, goes to scrollToPositon with true.
            if (this.fragment.tabStrip.getScrollX() != 0 && this.position == 0) {
                this.fragment.tabStrip.setScrollX(0);
            } else {
                this.fragment.tabStrip.scrollToPositon(this.position, true);
            }
        }
    }
}
