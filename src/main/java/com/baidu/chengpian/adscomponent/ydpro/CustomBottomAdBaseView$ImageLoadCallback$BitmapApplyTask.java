/*
 * Runs after an image load succeeds and applies the loaded result to the owning ad view. A Bitmap
 * result becomes the view's adBitmap, and the view then gets notifySuccess. Any other result, null
 * included, is replaced by the view's default bitmap and followed by notifyFaild. The view is
 * re-rendered through updateAd right away only while it is showing the default image; otherwise
 * the stored bitmap waits for the next updateAd call.
 */
package com.baidu.chengpian.adscomponent.ydpro;

import android.graphics.Bitmap;

import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class CustomBottomAdBaseView$ImageLoadCallback$BitmapApplyTask implements Runnable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CustomBottomAdBaseView$ImageLoadCallback imageLoadCallback;
    public Object bitmapResult;

    /**
     * If the interceptable is installed and sets bit 1 of the flag, its init body replaces this
     * constructor and both fields below stay unset.
     */
    public CustomBottomAdBaseView$ImageLoadCallback$BitmapApplyTask(CustomBottomAdBaseView$ImageLoadCallback customBottomAdBaseView$ImageLoadCallback, Object result) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = {customBottomAdBaseView$ImageLoadCallback, result};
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
        this.bitmapResult = result;
    }

    @Override
    public void run() {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or the interceptor returns null for
        // this call; a non-null result means the hook handled run.
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/adscomponent/ydpro/CustomBottomAdBaseView$1$1", "run", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            try {
                Object result = this.bitmapResult;
                // instanceof is already false for null, so null and non-Bitmap results both take
                // the default-bitmap path.
                if (result == null || !(result instanceof Bitmap)) {
                    CustomBottomAdBaseView customBottomAdBaseView = this.imageLoadCallback.view;
                    customBottomAdBaseView.adBitmap = CustomBottomAdBaseView.fetchDefaultBitmap(customBottomAdBaseView);
                    this.imageLoadCallback.view.notifyFaild();
                } else {
                    this.imageLoadCallback.view.adBitmap = (Bitmap) result;
                    this.imageLoadCallback.view.notifySuccess();
                }
                // Example: the first render had no bitmap, so updateAd set usingDefaultImage to
                // true. A Bitmap arriving here now triggers a re-render with it, and updateAd then
                // sets the flag back to false because adBitmap is non-null.
                if (CustomBottomAdBaseView.isDefaultImageShown(this.imageLoadCallback.view)) {
                    this.imageLoadCallback.view.updateAd();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
