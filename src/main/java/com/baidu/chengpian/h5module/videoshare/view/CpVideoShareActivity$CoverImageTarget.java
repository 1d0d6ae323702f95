/*
 * Receives the cover bitmap from the Glide request started by the activity's loadShareCover, logs
 * its size, switches the activity to its landscape cover layout when the image is wider than tall,
 * and then shows it in coverView. When the static $ic interceptor is set, it can take over both
 * the constructor and the callback, and the normal body is skipped whenever it reports the call as
 * handled.
 */
package com.baidu.chengpian.h5module.videoshare.view;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public class CpVideoShareActivity$CoverImageTarget extends SimpleTarget<Bitmap> {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CpVideoShareActivity this$0;

    /**
     * Keeps the owning activity in this$0 so the callback can reach its views and layout method;
     * if the interceptor flags the constructor as handled, the assignment below is not reached.
     */
    public CpVideoShareActivity$CoverImageTarget(CpVideoShareActivity cpVideoShareActivity) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{cpVideoShareActivity};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int newInitCallerHashCode = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.this$0 = cpVideoShareActivity;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> drawableTransition) {
        Interceptable interceptable = $ic;
        // A null interceptor, or a null result from it, means the default handling below runs.
        if (interceptable == null || interceptable.invokeLL(1048576, this, bitmap, drawableTransition) == null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            LogUtils2.i("CpVideoShareActivity", "loadCover, width = " + width + ", height = " + height);
            // 横图封面时调整布局
            if (height < width) {
                this.this$0.applyVideoCoverLayout();
            }
            this.this$0.coverView.setImageBitmap(bitmap);
        }
    }
}
