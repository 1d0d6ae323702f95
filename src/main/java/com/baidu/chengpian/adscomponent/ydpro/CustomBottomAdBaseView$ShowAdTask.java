/*
 * Runnable that calls notifySuccess on its view. When there is no network, loadOtherAd stores the
 * default bitmap and then posts this task through a new Handler with zero delay. The success
 * notice therefore arrives on a later turn of the calling thread's message loop, not inside
 * loadOtherAd.
 */
package com.baidu.chengpian.adscomponent.ydpro;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CustomBottomAdBaseView$ShowAdTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CustomBottomAdBaseView view;

    /**
     * If the interceptor sets bit 1 of its flag, its init body replaces this one and view stays
     * unset.
     */
    public CustomBottomAdBaseView$ShowAdTask(CustomBottomAdBaseView customBottomAdBaseView) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {customBottomAdBaseView};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int i = newInitContext.flag;
            if ((i & 1) != 0) {
                int i2 = i & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.view = customBottomAdBaseView;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$2", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // No bitmap is touched here, because adBitmap was already set to the default before
            // the task was posted.
            this.view.notifySuccess();
        }
    }
}
