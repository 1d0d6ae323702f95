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

/**
 * Passes a router JSON result to the lightapp callback, choosing code 0 or 1 from the "result"
 * field inside that JSON.
 */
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
    public void onResult(int i, HashMap resultMap) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, i, resultMap) == null) {
            if (i == 0) {
                if (resultMap != null && resultMap.size() > 0) {
                    String resultJson = (String) resultMap.get("result");
                    if (!TextUtils.isEmpty(resultJson)) {
                        try {
                            // The raw string is forwarded either way; only the status differs. For
                            // example, {"result":0} gives onResult(0, resultJson) and {"result":2} gives
                            // onResult(1, resultJson). A missing "result" key throws JSONException and
                            // ends in the parse error message.
                            Object resultObj = new JSONObject(resultJson).get("result");
                            if (!(resultObj instanceof Integer) || ((Integer) resultObj).intValue() != 0) {
                                this.callback.onResult(1, resultJson);
                            } else {
                                this.callback.onResult(0, resultJson);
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
                // Unlike the pay callbacks, a failing router code does not read errorMsg. It goes
                // straight to the callback with code 1.
                this.callback.onResult(1, "resultCode is fail");
            }
        }
    }
}
