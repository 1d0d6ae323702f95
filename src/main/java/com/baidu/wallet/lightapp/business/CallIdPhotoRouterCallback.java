/*
 * Receives the router's answer to an ID-photo request and turns it into either an error for the
 * light-app invoker or the start of a two-step Base64 encoding. On code 0 it reads the front and
 * back image paths from the Bundle under result. It encodes the first with a FrontImageListener,
 * which then encodes the second and hands off to BackImageListener to report. Code 1 maps the
 * router's errCode to invoker error codes, and any other code forwards the router's errorMsg.
 * Those listeners read the fields stored by the constructor later, callback in particular.
 */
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

public class CallIdPhotoRouterCallback implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    /**
     * Receives every result and error from this flow, including the success JSON that
     * BackImageListener sends through FrontImageListener.router.
     */
    public ILightappInvokerCallback callback;
    public String callbackId;
    public Context context;

    /**
     * If an installed interceptor sets bit 1 of the flag, invokeInitBody does the construction and
     * none of the four fields is assigned here.
     */
    public CallIdPhotoRouterCallback(LightappBusinessClient lightappBusinessClient, ILightappInvokerCallback iLightappInvokerCallback, String str, Context context2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, iLightappInvokerCallback, str, context2};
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
        this.callbackId = str;
        this.context = context2;
    }

    @Override // com.baidu.wallet.router.RouterCallback
    public void onResult(int i, HashMap hashMap) {
        Interceptable interceptable = $ic;
        // The body is skipped when an installed interceptor returns non-null from invokeIL.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, hashMap) == null) {
            if (i == 0) {
                if (hashMap != null && hashMap.size() > 0) {
                    // The value under result must be a Bundle; any other type throws
                    // ClassCastException at this cast.
                    Bundle bundle = (Bundle) hashMap.get("result");
                    if (bundle != null) {
                        bundle.getInt("step");
                        // pic1 becomes the front image and pic2 the back one. Both paths travel
                        // inside the FrontImageListener, so the back encoding and the final file
                        // deletion can reach them.
                        String string = bundle.getString("pic1");
                        String string2 = bundle.getString("pic2");
                        LightAppCallIDPhotoModel lightAppCallIDPhotoModel = new LightAppCallIDPhotoModel(0);
                        // The same ImageBase64Utils instance is passed along, so the back image is
                        // encoded through it too; both encodings use the 640 argument.
                        ImageBase64Utils instance = ImageBase64Utils.getInstance();
                        instance.getImageBase64(string, 640, new FrontImageListener(this, lightAppCallIDPhotoModel, string, string2, instance));
                    }
                } else {
                    LightappUtils.onError(this.callback, this.callbackId, Integer.toString(i), "数据返回为空", "#callIDPotosFail");
                }
            } else if (i == 1) {
                if (hashMap != null && hashMap.size() > 0) {
                    // errCode must be present and an Integer, or the cast or unboxing throws here.
                    // -1 reports error 10002 with the permission-denied tip for camera access, and
                    // -2 reports 10005 with the cancel text.
                    int intValue = ((Integer) hashMap.get("errCode")).intValue();
                    String str = (String) hashMap.get("errMsg");
                    if (intValue == -1) {
                        LightappUtils.onError(this.callback, this.callbackId, "10002", LightappBusinessClient.getPermissionDeniedTip(this.client, this.context, "访问相机的权限"), "#callIDPotosFail");
                    } else if (-2 == intValue) {
                        LightappUtils.onError(this.callback, this.callbackId, "10005", "取消", "#callIDPotosFail");
                    }
                }
            } else {
                // For codes other than 0 and 1, the message comes from errorMsg; a missing map,
                // missing key or empty string falls back to router_invoke_fail. Example: code 3
                // with a null map sends error code "3" with that fallback text.
                String str2 = hashMap != null ? (String) hashMap.get("errorMsg") : null;
                LightappUtils.onError(this.callback, this.callbackId, Integer.toString(i), TextUtils.isEmpty(str2) ? "router_invoke_fail" : str2, "#callIDPotosFail");
            }
        }
    }
}
