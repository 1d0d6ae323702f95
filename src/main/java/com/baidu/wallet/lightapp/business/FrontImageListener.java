/*
 * Handles the first of two chained Base64 encodings in the ID-photo flow. When the front image's
 * string arrives, it is stored in model.cnt.front. The back image at pic2 is then encoded with the
 * same ImageBase64Utils, and its result goes to a BackImageListener built from this object. That
 * BackImageListener reads the fields set here directly: model for the back string, router for the
 * final callback, and pic1 and pic2 for deleting the files.
 */
package com.baidu.wallet.lightapp.business;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.lightapp.business.datamodel.LightAppCallIDPhotoModel;
import com.baidu.wallet.utils.ImageBase64Utils;

public class FrontImageListener implements ImageBase64Utils.ImageBase64Listener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightAppCallIDPhotoModel model;
    public ImageBase64Utils imageUtils;
    public String pic1;
    public String pic2;
    public CallIdPhotoRouterCallback router;

    public FrontImageListener(CallIdPhotoRouterCallback callIdPhotoRouterCallback, LightAppCallIDPhotoModel lightAppCallIDPhotoModel, String str, String str2, ImageBase64Utils imageBase64Utils) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{callIdPhotoRouterCallback, lightAppCallIDPhotoModel, str, str2, imageBase64Utils};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.router = callIdPhotoRouterCallback;
        this.model = lightAppCallIDPhotoModel;
        this.pic1 = str;
        this.pic2 = str2;
        this.imageUtils = imageBase64Utils;
    }

    @Override // com.baidu.wallet.utils.ImageBase64Utils.ImageBase64Listener
    public void onBase64Result(String str) {
        Interceptable interceptable = $ic;
        // A non-null return from an installed interceptor replaces this body, and the back
        // encoding is then never started.
        if (interceptable == null || interceptable.invokeL(1048576, this, str) == null) {
            this.model.cnt.front = str;
            // The front string is stored first, so the JSON reported after the back encoding holds
            // both sides.
            this.imageUtils.getImageBase64(this.pic2, 640, new BackImageListener(this));
        }
    }
}
