/*
 * Converts HTTP events into a CheckUserInfoResult for a SapiCallback. A parsed body always reaches
 * callback.onSuccess, whatever errno it carries, with the code and errmsg copied in. When a data
 * object is present, it also fills a phone string, a uid and a list of login types. Only a body
 * that is not JSON or lacks an integer errno is turned into failure -501. Every handler writes
 * into the result instance given to the constructor, so a field not touched on a given path keeps
 * its earlier value.
 */
package com.baidu.sapi2;

import android.os.Looper;
import android.text.TextUtils;

import com.baidu.sapi2.callback.SapiCallback;
import com.baidu.sapi2.httpwrap.HttpHandlerWrap;
import com.baidu.sapi2.result.CheckUserInfoResult;
import com.baidu.sapi2.utils.Log;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http回调包装
 */
public class SapiAccountRepository$38 extends HttpHandlerWrap {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public SapiAccountRepository repository;

    public SapiCallback callback;
    public CheckUserInfoResult result;
    public SapiAccountRepository$38(SapiAccountRepository sapiAccountRepository, Looper looper, SapiCallback sapiCallback, CheckUserInfoResult checkUserInfoResult) {
        super(looper);
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {sapiAccountRepository, looper, sapiCallback, checkUserInfoResult};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // If the interceptor sets bit 1 of the flag, it performs construction itself and this
            // constructor returns before storing its arguments.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.repository = sapiAccountRepository;
        this.callback = sapiCallback;
        this.result = checkUserInfoResult;
    }

    /**
     * http请求失败
     *
     * @param error      错误信息
     * @param statusCode http响应code
     * @param content    http响应的原始内容
     */
    @Override
    public void onFailure(Throwable error, int statusCode, String content) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLIL(1048576, this, error, statusCode, content) == null) {
            // A transport failure reports the HTTP status as the result code, and the content is
            // not parsed.
            this.result.setResultCode(statusCode);
            this.callback.onFailure(this.result);
        }
    }

    /**
     * http请求结束
     */
    @Override
    public void onFinish() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            this.callback.onFinish();
        }
    }

    /**
     * http请求开始
     */
    @Override
    public void onStart() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            this.callback.onStart();
        }
    }

    /**
     * http请求成功
     *
     * @param responseCode   服务器返回值
     * @param responseString 服务器返回的内容
     * @param headers        http响应的headers
     */
    @Override
    public void onSuccess(int responseCode, String responseString, HashMap<String, String> headers) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeILL(1048579, this, responseCode, responseString, headers) == null) {
            try {
                JSONObject response = new JSONObject(responseString);
                // Reading errno through optString accepts a JSON number or a string, so 0 and "0"
                // both give 0. A missing key gives "" and a fraction gives, for example, "1.5".
                // parseInt throws NumberFormatException for both, which the catch below handles.
                int errno = Integer.parseInt(response.optString("errno"));
                String message = response.optString("errmsg");
                JSONObject data = response.optJSONObject("data");
                this.result.setResultCode(errno);
                this.result.setResultMsg(message);
                // Without a data object, maskedMobile, uid and loginTypes are left as they were,
                // and only the code and message change.
                if (data != null) {
                    String maskedMobile = data.optString("maskedMobile", "");
                    String mobile = data.optString("mobile", "");
                    // The unmasked mobile is preferred over maskedMobile, and both are stored in
                    // the same field. Example: mobile "" with maskedMobile "a**b" stores "a**b".
                    // If both are empty, maskedMobile keeps its earlier value.
                    if (!TextUtils.isEmpty(mobile)) {
                        this.result.maskedMobile = mobile;
                    } else if (!TextUtils.isEmpty(maskedMobile)) {
                        this.result.maskedMobile = maskedMobile;
                    }
                    // uid is set to "" when the key is absent, so this branch always overwrites
                    // any earlier uid.
                    String uid = data.optString("uid", "");
                    JSONArray loginTypeArray = data.optJSONArray("loginTypes");
                    // A fresh list replaces any earlier loginTypes. It stays empty when loginTypes
                    // is missing, is not an array, or has no elements.
                    List<String> loginTypes = new ArrayList<>();
                    if (loginTypeArray != null && loginTypeArray.length() > 0) {
                        for (int i = 0; i < loginTypeArray.length(); i++) {
                            // optString turns each element into a string, so a number element such
                            // as 2 is stored as "2".
                            loginTypes.add(loginTypeArray.optString(i));
                        }
                    }
                    this.result.loginTypes = loginTypes;
                    this.result.uid = uid;
                }
                // This is reached for any integer errno, including nonzero ones, so the callback
                // must read the result code to tell a rejection from success.
                this.callback.onSuccess(this.result);
            } catch (JSONException | NumberFormatException e) {
                Log.e(e);
                // -501 marks a response body that is not valid JSON or lacks an integer errno.
                this.result.setResultCode(-501);
                this.callback.onFailure(this.result);
            }
        }
    }
}
