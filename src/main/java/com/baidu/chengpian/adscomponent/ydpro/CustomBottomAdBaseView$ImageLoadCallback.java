/*
 * Receives the result of the image load started by CustomBottomAdBaseView.loadOtherAd and does not
 * touch the view itself. Instead it posts a Runnable through MainThreadHandler. Errors post a
 * DefaultBitmapTask, and successes post a BitmapApplyTask that carries the raw result. As a
 * result, the view's adBitmap changes only inside those tasks. Both tasks read the view from this
 * callback's public field.
 */
package com.baidu.chengpian.adscomponent.ydpro;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import ReaderServices.MainThreadHandler;

import common.ResponseCallback;

public class CustomBottomAdBaseView$ImageLoadCallback extends ResponseCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CustomBottomAdBaseView view;

    /**
     * With an interceptor that sets bit 1 of the flag, the hook's init body runs and view is not
     * assigned here.
     */
    public CustomBottomAdBaseView$ImageLoadCallback(CustomBottomAdBaseView customBottomAdBaseView) {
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
    public void onError(int code, Object error) {
        Interceptable interceptable = $ic;
        // The normal body runs when there is no interceptor or the interceptor returns null.
        if (interceptable == null || interceptable.invokeIL(1048576, this, code, error) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), error}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$1", "onError", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            MainThreadHandler.post(new CustomBottomAdBaseView$ImageLoadCallback$DefaultBitmapTask(this));
        }
    }

    @Override
    public void onSuccess(int code, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, code, result) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(code), result}, "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$1", "onSuccess", "V", "ILjava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // result is passed on unchecked, and BitmapApplyTask decides whether it is usable.
            MainThreadHandler.post(new CustomBottomAdBaseView$ImageLoadCallback$BitmapApplyTask(this, result));
        }
    }
}
