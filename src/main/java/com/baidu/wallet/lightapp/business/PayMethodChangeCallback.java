/*
 * Translates the router's answer to a change-pay-method request into a result for the light-app
 * invoker. With code 0, the map's result string is parsed as JSON. The raw string is passed on
 * with code 0 only when its own result field is the integer 0; every other case in that branch
 * gives code 1 with the raw string or a short message. Any non-zero router code becomes an invoker
 * error tagged #changePayMethodFail, carrying the router's errorMsg when one is present.
 */
package com.baidu.wallet.lightapp.business;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.lightapp.base.utils.LightappUtils;
import com.baidu.wallet.router.RouterCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayMethodChangeCallback implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    public ILightappInvokerCallback callback;
    public String callbackId;

    public PayMethodChangeCallback(LightappBusinessClient lightappBusinessClient, ILightappInvokerCallback iLightappInvokerCallback, String str) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, iLightappInvokerCallback, str};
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
    }

    @Override // com.baidu.wallet.router.RouterCallback
    public void onResult(int i, HashMap hashMap) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or invokeIL returns null.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, hashMap) == null) {
            if (i == 0) {
                if (hashMap != null && hashMap.size() > 0) {
                    // The value under result must be a String, or the cast throws
                    // ClassCastException.
                    String str = (String) hashMap.get("result");
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            // get throws JSONException when the key is missing, so that case also
                            // lands in the catch. Example: {"result":0} yields code 0,
                            // {"result":"0"} holds a String and yields code 1, and {} yields the
                            // parse-error message.
                            Object resultObj = new JSONObject(str).get("result");
                            if ((resultObj instanceof Integer) && ((Integer) resultObj).intValue() == 0) {
                                this.callback.onResult(0, str);
                            } else {
                                this.callback.onResult(1, str);
                            }
                        } catch (JSONException e) {
                            this.callback.onResult(1, "result 解析异常");
                            e.printStackTrace();
                        }
                    } else {
                        this.callback.onResult(1, "result is null");
                    }
                } else {
                    this.callback.onResult(1, "resultData is null");
                }
            } else {
                // A null map, a missing errorMsg or an empty one falls back to router_invoke_fail;
                // the router code, as text, becomes the error code.
                String str2 = hashMap != null ? (String) hashMap.get("errorMsg") : null;
                LightappUtils.onError(this.callback, this.callbackId, Integer.toString(i), TextUtils.isEmpty(str2) ? "router_invoke_fail" : str2, "#changePayMethodFail");
            }
        }
    }
}
