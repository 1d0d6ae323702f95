/*
 * Receives the result of the asynchronous picture load started by NotificationHelper.showAdaptive.
 * It then shows a notification for the held push model, with the picture when a Bitmap arrives and
 * as plain text otherwise.
 */
package app.push;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.chengpian.pushservicecomponent.model.PushModel;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtils;

import stats2.ResultCallback;

/**
 * bigImage类型push消息获取image的回调
 */
public class PushImageLoadCallback extends ResultCallback {
    public final Context context;
    public final PushModel pushModel;


    public PushImageLoadCallback(PushModel pushModel, Context context) {
        this.pushModel = pushModel;
        this.context = context;
    }

    @Override
    public void onError(int statusCode, Object msg) {
        NotificationHelper.show(context, pushModel);
    }

    @Override
    public void onSuccess(int statusCode, Object bitmap) {
        if (bitmap != null && bitmap instanceof Bitmap) {
            Bitmap image = (Bitmap) bitmap;
            // Example: a 1024x200 image is wider than 512, so it goes to scaleBitmap with the
            // 512x256 bounds; a 400x200 image is used as is.
            if (image.getWidth() > 512 || image.getHeight() > 256) {
                image = BitmapUtils.scaleBitmap(image, 512, 256);
            }
            pushModel.isMedia = 1;
            NotificationHelper.showWithBitmap(context, pushModel, image);
        } else {
            NotificationHelper.show(context, pushModel);
        }
    }
}
