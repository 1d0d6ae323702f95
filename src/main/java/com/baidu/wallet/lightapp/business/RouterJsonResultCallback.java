/*
 * Passes a router result to the light-app invoker as a string with a 0 or 1 code. Success needs
 * router code 0, a non-empty map, a String under result that parses as JSON, and an inner result
 * field equal to the integer 0; the raw string then goes out with code 0. Any other outcome gives
 * code 1: with the raw string when the inner field is wrong, or with a fixed message when data is
 * missing, unparsable or the router code is non-zero. Unlike the pay callbacks, it keeps no
 * callbackId and ignores the router's errorMsg.
 */
package com.baidu.wallet.lightapp.business;

import android.text.TextUtils;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.baidu.wallet.api.ILightappInvokerCallback;
import com.baidu.wallet.router.RouterCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RouterJsonResultCallback implements RouterCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public LightappBusinessClient client;
    public ILightappInvokerCallback callback;

    public RouterJsonResultCallback(LightappBusinessClient lightappBusinessClient, ILightappInvokerCallback iLightappInvokerCallback) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext initContext = TitanRuntime.newInitContext();
            initContext.initArgs = new Object[]{lightappBusinessClient, iLightappInvokerCallback};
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
    }

    @Override // com.baidu.wallet.router.RouterCallback
    public void onResult(int i, HashMap hashMap) {
        Interceptable interceptable = $ic;
        // The body runs only when no interceptor is installed or invokeIL returns null.
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, hashMap) == null) {
            if (i == 0) {
                if (hashMap != null && hashMap.size() > 0) {
                    String str = (String) hashMap.get("result");
                    if (!TextUtils.isEmpty(str)) {
                        try {
                            Object resultObj = new JSONObject(str).get("result");
                            // This tests the negation of success: anything other than an Integer
                            // 0, such as the String "0", sends code 1 with the raw string.
                            if (!(resultObj instanceof Integer) || ((Integer) resultObj).intValue() != 0) {
                                this.callback.onResult(1, str);
                            } else {
                                this.callback.onResult(0, str);
                            }
                        } catch (JSONException e) {
                            this.callback.onResult(1, "数据解析异常");
                            e.printStackTrace();
                        }
                    } else {
                        this.callback.onResult(1, "result is null");
                    }
                } else {
                    this.callback.onResult(1, "resultData is null");
                }
            } else {
                // The router's non-zero code itself is not forwarded; the invoker gets only code 1
                // and this fixed message.
                this.callback.onResult(1, "resultCode is fail");
            }
        }
    }
}
