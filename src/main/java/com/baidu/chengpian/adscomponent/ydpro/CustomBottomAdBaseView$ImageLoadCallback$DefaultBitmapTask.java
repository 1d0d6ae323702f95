/*
 * Runs after an image load reports an error and puts the owning view's default bitmap in place of
 * the missing image. The view is re-rendered through updateAd only if it already shows the default
 * image, and notifyFaild is called afterwards. Unlike the success task, this task signals the
 * outcome after any re-render, not before it.
 */
package com.baidu.chengpian.adscomponent.ydpro;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CustomBottomAdBaseView$ImageLoadCallback$DefaultBitmapTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CustomBottomAdBaseView$ImageLoadCallback imageLoadCallback;

    /**
     * If the interceptor's flag has bit 1 set, its init body runs instead and imageLoadCallback is
     * left unset.
     */
    public CustomBottomAdBaseView$ImageLoadCallback$DefaultBitmapTask(CustomBottomAdBaseView$ImageLoadCallback customBottomAdBaseView$ImageLoadCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {customBottomAdBaseView$ImageLoadCallback};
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
        this.imageLoadCallback = customBottomAdBaseView$ImageLoadCallback;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$1$2", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            try {
                CustomBottomAdBaseView customBottomAdBaseView = this.imageLoadCallback.view;
                // The default bitmap is stored even when no re-render follows. The next updateAd
                // call then renders it and, because adBitmap is non-null, sets usingDefaultImage
                // to false.
                customBottomAdBaseView.adBitmap = CustomBottomAdBaseView.fetchDefaultBitmap(customBottomAdBaseView);
                if (CustomBottomAdBaseView.isDefaultImageShown(this.imageLoadCallback.view)) {
                    this.imageLoadCallback.view.updateAd();
                }
                this.imageLoadCallback.view.notifyFaild();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
