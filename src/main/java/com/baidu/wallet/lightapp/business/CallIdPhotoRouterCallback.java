package com.baidu.wallet.lightapp.business;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.lightapp.business.datamodel.LightAppCallIDPhotoModel;
import com.baidu.wallet.router.RouterCallback;
import com.baidu.wallet.utils.ImageBase64Utils;

import java.util.HashMap;

/**
 * Turns the router result of the ID photo capture into a lightapp callback. Code 0 starts encoding
 * both pictures, code 1 maps known error codes, and any other code is reported with the router's
 * own message.
 */
public class CallIdPhotoRouterCallback implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    public ILightappInvokerCallback callback;
    public String callbackId;
    public Context context;

    public CallIdPhotoRouterCallback(LightappBusinessClient lightappBusinessClient, ILightappInvokerCallback iLightappInvokerCallback, String id, Context appContext) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, iLightappInvokerCallback, id, appContext};
            interceptable.invokeUnInit(65536, initContext);
            int flag = initContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                initContext.thisArg = this;
                interceptable.invokeInitBody(65536, initContext);
                return;
            }
        }
        this.client = lightappBusinessClient;
        this.callback = iLightappInvokerCallback;
        this.callbackId = id;
        this.context = appContext;
    }

    @Override // com.baidu.wallet.router.RouterCallback
    public void onResult(int i, HashMap resultMap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, resultMap) == null) {
            if (i == 0) {
                if (resultMap != null && resultMap.size() > 0) {
                    Bundle bundle = (Bundle) resultMap.get("result");
                    if (bundle != null) {
                        bundle.getInt("step");
                        String frontPic = bundle.getString("pic1");
                        String backPic = bundle.getString("pic2");
                        // Encoding starts with pic1. The callback gets the result only after pic2
                        // is encoded too, in BackImageListener.
                        LightAppCallIDPhotoModel lightAppCallIDPhotoModel = new LightAppCallIDPhotoModel(0);
                        ImageBase64Utils instance = ImageBase64Utils.getInstance();
                        instance.getImageBase64(frontPic, 640, new FrontImageListener(this, lightAppCallIDPhotoModel, frontPic, backPic, instance));
                    }
                } else {
                    // A null or empty map with code 0 is reported as an error with "0" as its
                    // code.
                    LightappUtils.onError(this.callback, this.callbackId, Integer.toString(i), "数据返回为空", "#callIDPotosFail");
                }
            } else if (i == 1) {
                if (resultMap != null && resultMap.size() > 0) {
                    int intValue = ((Integer) resultMap.get("errCode")).intValue();
                    String errMsg = (String) resultMap.get("errMsg");
                    // errCode -1 is reported as 10002 with the camera permission tip. -2 is
                    // reported as 10005 with "取消".
                    if (intValue == -1) {
                        LightappUtils.onError(this.callback, this.callbackId, "10002", LightappBusinessClient.getPermissionDeniedTip(this.client, this.context, "访问相机的权限"), "#callIDPotosFail");
                    } else if (-2 == intValue) {
                        LightappUtils.onError(this.callback, this.callbackId, "10005", "取消", "#callIDPotosFail");
                    }
                }
            } else {
                // When errorMsg is missing or empty, "router_invoke_fail" is sent instead. The
                // code is the router's own as text, so 3 becomes "3".
                String errorMsg = resultMap != null ? (String) resultMap.get("errorMsg") : null;
                LightappUtils.onError(this.callback, this.callbackId, Integer.toString(i), TextUtils.isEmpty(errorMsg) ? "router_invoke_fail" : errorMsg, "#callIDPotosFail");
            }
        }
    }
}
