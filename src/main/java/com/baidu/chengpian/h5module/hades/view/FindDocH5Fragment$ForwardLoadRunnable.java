/*
 * A deferred call to the fragment's refreshLabelDataAt(0, false). It keeps only the fragment it
 * was built with, which must be non-null when the runnable fires.
 */
package com.baidu.chengpian.h5module.hades.view;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class FindDocH5Fragment$ForwardLoadRunnable implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Target of the deferred call.
     */
    public FindDocH5Fragment fragment;

    public FindDocH5Fragment$ForwardLoadRunnable(FindDocH5Fragment fragment) {
        Interceptable interceptable = $ic;
        // A hotfix patch may take over construction
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = fragment;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no Interceptable is installed or the installed one returns null,
        // and MagiRain does not claim the call.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0],
                    "com/baidu/chengpian/h5module/hades/view/FindDocH5Fragment$15", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The arguments are fixed: index 0 and false on every run.
            fragment.refreshLabelDataAt(0, false);
        }
    }
}
