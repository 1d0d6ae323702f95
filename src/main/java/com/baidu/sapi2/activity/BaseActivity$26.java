/*
 * Starts an image crop by launching ImageClipActivity for the given image under request code 1003.
 * Before launching, it stores the caller's ImageCropResult on the activity; BaseActivity$27
 * fetches it from there when the 1003 result comes back, so that order matters. The business type
 * and maximum upload size go to the clip screen as intent extras.
 */
package com.baidu.sapi2.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.sapi2.callback.ImageCropCallback;
import com.baidu.sapi2.views.ClipBoxView;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$26 extends ImageCropCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseActivity activity;

    public BaseActivity$26(BaseActivity $this) {
        Interceptable $ic = BaseActivity$26.$ic;
        if ($ic != null) {
            InitContext $ctx = TitanRuntime.newInitContext();
            $ctx.initArgs = new Object[] {$this};
            $ic.invokeUnInit(65536, $ctx);
            int flag = $ctx.flag;
            if ((flag & 1) != 0) {
                $ctx.thisArg = this;
                $ic.invokeInitBody(65536, $ctx);
                return;
            }
        }
        this.activity = $this;
    }

    @Override
    public void onImageCrop(Context context, Uri imageUri, int businessType, int uploadImageMaxSize, ImageCropCallback.ImageCropResult result) {
        Interceptable $ic = BaseActivity$26.$ic;
        if ($ic != null) {
            if ($ic.invokeCommon(1048576, this, new Object[] {context, imageUri, Integer.valueOf(businessType), Integer.valueOf(uploadImageMaxSize), result}) != null) {
                return;
            }
        }
        // Stored first, so the result object is in place before any result for request code 1003
        // can be handled.
        BaseActivity.setImageCropResult(this.activity, result);
        Intent intent = new Intent(context, ImageClipActivity.class);
        // Only the default business type maps to 0, and any other value becomes 1; for example, a
        // non-default type sends extra_business_from = 1.
        if (businessType == ClipBoxView.BUSINESS_TYPE_DEFAULT) {
            intent.putExtra("extra_business_from", 0);
        } else {
            intent.putExtra("extra_business_from", 1);
        }
        // The size limit is forwarded as given, with no range check here.
        intent.putExtra("extra_upload_image_max_size", uploadImageMaxSize);
        // The image to clip travels as the intent's data URI, not as an extra.
        intent.setData(imageUri);
        this.activity.startActivityForResult(intent, 1003);
    }
}
