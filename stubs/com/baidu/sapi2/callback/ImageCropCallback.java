// Stands in for the image-crop hook of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.callback;

import android.content.Context;
import android.net.Uri;

public abstract class ImageCropCallback {
    public abstract void onImageCrop(Context context, Uri imageUri, int businessType, int uploadImageMaxSize, ImageCropResult result);

    public static abstract class ImageCropResult {
        public abstract void onImageResult(String base64Data);
    }
}
