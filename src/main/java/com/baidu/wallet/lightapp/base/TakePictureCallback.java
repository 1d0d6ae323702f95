/*
 * Receives the Base64 image made from a captured picture, puts it into the picture model and sends
 * that model's JSON to the page through the "callCamera" callback with status 0. After that it
 * deletes the client's cached image file if the file exists. Any exception from that cleanup is
 * printed and swallowed, so the page result, which was already sent, is unaffected.
 */
package com.baidu.wallet.lightapp.base;

import com.baidu.apollon.utils.ImageBase64Utils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.lightapp.base.datamodel.LightAppTakePictureModel;

import java.io.File;

public class TakePictureCallback implements ImageBase64Utils.ImageBase64Listener {
    // Titan hot-fix interceptor; may take over the constructor and methods
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappJsNativeClient client;
    public LightAppTakePictureModel pictureModel;

    public TakePictureCallback(LightappJsNativeClient client, LightAppTakePictureModel pictureModel) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] objArr = new Object[]{client, pictureModel};
            newInitContext.initArgs = objArr;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // With bit 1 of the flag set, the interceptor runs the body and neither field is
            // assigned here.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.client = client;
        this.pictureModel = pictureModel;
    }

    @Override
    public void onBase64Result(String base64) {
        Interceptable interceptable = $ic;
        if (!(interceptable == null || interceptable.invokeL(1048576, this, base64) == null)) {
            return;
        }
        // The model is shared with the creator, and its image field is overwritten on every call.
        this.pictureModel.cnt.image = base64;
        LightappJsNativeClient.invokeJsCallback(this.client, "callCamera", 0, this.pictureModel.toJson());
        // Deletion happens only after the page callback. The boolean from delete is ignored, so a
        // file that fails to delete stays in place without error.
        try {
            File mFileCache = new File(LightappJsNativeClient.getImageCachePath(this.client));
            if (mFileCache.exists()) {
                mFileCache.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
