/*
 * Compresses the cropped bitmap to JPEG off the main thread, then returns the bytes as the
 * activity's result and finishes it. The activity's business source picks either the crop's own
 * size or a fixed 160 by 160, and the input bitmap is recycled, so the caller must not reuse the
 * one it passed in.
 */
package service.passport.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;

public class CompressImageTask extends AsyncTask<Bitmap, Void, byte[]> {
    private final ImageCropActivity imageCropActivity;

    public CompressImageTask(ImageCropActivity activity) {
        imageCropActivity = activity;
    }

    @Override
    public byte[] doInBackground(Bitmap... bitmaps) {
        if (bitmaps[0] != null
                && !bitmaps[0].isRecycled()) {

            int width;
            int height;
            // Account-center and external sources keep the crop's size; any other value, including
            // the default portrait case, gets the fixed upload size.
            if(ImageCropActivity.getBusinessFrom(imageCropActivity) == ImageCropActivity.BUSINESS_FROM_ACCOUNT_CENTER
                    || ImageCropActivity.getBusinessFrom(imageCropActivity) == ImageCropActivity.BUSSINESS_FROM_EXTERNAL) {
                width =  bitmaps[0].getWidth();
                height = bitmaps[0].getHeight();
            } else {
                // 上传的图片尺寸
                width = ImageCropActivity.UPLOAD_IMAGE_WIDTH;
                height = ImageCropActivity.UPLOAD_IMAGE_HEIGHT;
            }

            Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmaps[0], width, height, true);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int quality = 100;
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            // Quality halves each pass, 100, 50, 25, 12, 6, 3, 1, 0, until the output fits in
            // 524288 bytes; at 0 the result is kept even if it is still too large.
            while ((outputStream.toByteArray().length > ImageCropActivity.UPLOAD_IMAGE_MAX_SIZE)
                    && quality > 0) {
                quality /= 2;
                outputStream.reset();
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
            }
            // createScaledBitmap can return the source itself when the size is unchanged, so the
            // scaled copy is recycled only when it is a distinct object.
            if (resizedBitmap != bitmaps[0]) {
                resizedBitmap.recycle();
            }
            bitmaps[0].recycle();
            return outputStream.toByteArray();
        }
        return null;
    }

    @Override
    public void onPostExecute(byte[] bytes) {
        // A null from doInBackground is still delivered with RESULT_OK.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putByteArray(ImageCropActivity.EXTRA_IMAGE, bytes);
        intent.putExtras(bundle);
        imageCropActivity.setResult(Activity.RESULT_OK, intent);
        imageCropActivity.finish();
    }
}
