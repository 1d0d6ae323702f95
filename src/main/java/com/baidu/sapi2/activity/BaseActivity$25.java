/*
 * Forwards a cropped image as base64 text to the image-data callback registered on the activity,
 * with the same behaviour as BaseActivity$24. Null input becomes an empty string before the call,
 * so the callback never sees null from here.
 */
package com.baidu.sapi2.activity;

import com.baidu.sapi2.callback.ImageCropCallback;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

public class BaseActivity$25 extends ImageCropCallback.ImageCropResult {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Owning activity; the callback is read from it at result time rather than stored in this
     * object.
     */
    public BaseActivity activity;

    public BaseActivity$25(BaseActivity $this) {
        Interceptable $ic = BaseActivity$25.$ic;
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
    public void onImageResult(String base64Data) {
        Interceptable $ic = BaseActivity$25.$ic;
        if ($ic != null) {
            if ($ic.invokeL(1048576, this, base64Data) != null) {
                return;
            }
        }
        // getImageDataCallback must return non-null here, because its result is called without
        // being checked.
        if (base64Data != null) {
            BaseActivity.getImageDataCallback(this.activity).setImageData(base64Data);
        } else {
            BaseActivity.getImageDataCallback(this.activity).setImageData("");
        }
    }
}
