/*
 * Handles activity results and acts only on request code 1003, the crop launched by
 * BaseActivity$26. On RESULT_OK it reads the clipped image bytes from
 * ImageClipActivity.EXTRA_IMAGE and converts them with BitmapDecoder.toImageData. It then hands
 * the converted data to the ImageCropResult stored on the activity. Any other result code gives
 * that object null. Every other request code, including the 1002 picker, is ignored here.
 */
package com.baidu.sapi2.activity;

import android.app.Activity;
import android.content.Intent;

import com.baidu.sapi2.callback.ActivityResultCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import crypto.BitmapDecoder;

public class BaseActivity$27 extends ActivityResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public BaseActivity activity;

    public BaseActivity$27(BaseActivity $this) {
        Interceptable $ic = BaseActivity$27.$ic;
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Interceptable $ic = BaseActivity$27.$ic;
        if ($ic != null) {
            if ($ic.invokeIIL(1048576, this, requestCode, resultCode, data) != null) {
                return;
            }
        }
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                // data is used without a null check, so a RESULT_OK return for 1003 must carry an
                // intent.
                byte[] bitmapBytes = data.getByteArrayExtra(ImageClipActivity.EXTRA_IMAGE);
                // With RESULT_OK but no image bytes, or with no stored crop result, nothing is
                // delivered, unlike the non-OK path, which sends null.
                if (bitmapBytes != null && BaseActivity.getImageCropResult(this.activity) != null) {
                    BaseActivity.getImageCropResult(this.activity).onImageResult(BitmapDecoder.toImageData(bitmapBytes));
                }
            } else if (BaseActivity.getImageCropResult(this.activity) != null) {
                BaseActivity.getImageCropResult(this.activity).onImageResult(null);
            }
        }
    }
}
