/*
 * Receives the asynchronously loaded image and fills the crop view, or closes the screen without
 * setting a result when loading produced no bitmap.
 */
package service.passport.activity;

import android.graphics.Bitmap;
import android.media.ExifInterface;

import com.baidu.cloudsdk.common.imgloader.AsyncImageLoader;

import java.io.IOException;

public class ImageLoadListener implements AsyncImageLoader.IAsyncImageLoaderListener {
    private final ImageCropActivity imageCropActivity;

    public ImageLoadListener(ImageCropActivity imageCropActivity) {
        this.imageCropActivity = imageCropActivity;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        if (null == bitmap) {
            // The caller then gets the default cancelled result.
            imageCropActivity.finish();
        } else {
            ExifInterface exif = null;
            try {
                // An unreadable file leaves exif null, which is still passed on with the bitmap.
                exif = new ExifInterface(this.imageCropActivity.getIntent().getData().getPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
            ImageCropActivity.getCropImageView(imageCropActivity).setImageBitmap(bitmap, exif);
            // Locks the crop frame to a 1:1 square.
            ImageCropActivity.getCropImageView(imageCropActivity).setFixedAspectRatio(true);
            ImageCropActivity.getCropImageView(imageCropActivity).setAspectRatio(1, 1);
        }

    }
}
